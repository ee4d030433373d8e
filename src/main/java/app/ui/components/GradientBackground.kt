package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A composable that displays content with an animated gradient background
 * that fades in when [isActive] is true.
 */
@Composable
fun AnimatedGradientBackground(
    modifier: Modifier,
    isActive: Boolean,
    hasContent: Boolean,
    content: @Composable () -> Unit,
) {
    // Compute gradient alpha based on active state
    val colorAlpha = animateFloatAsState(
        targetValue = if (isActive) 0f else 1f,
        animationSpec = tween(),
    )

    val colorWithAlpha = Color.Black.copy(alpha = 0.8f * (1 - colorAlpha.value))
    val brush = Brush.verticalGradient(
        listOf(
            Color.Black.copy(alpha = 0f * (1 - colorAlpha.value)),
            colorWithAlpha
        )
    )

    // Apply gradient and optional scrim click
    val gradientModifier = modifier.background(brush)

    Box(
        modifier = if (isActive) {
            gradientModifier.clickable(onClick = {})
        } else {
            gradientModifier
        },
    ) {
        content()
    }
}
