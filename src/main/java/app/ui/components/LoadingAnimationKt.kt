/*
 * Draws three dots in a row whose alpha pulses between minAlpha and 1, staggered so the pulse runs
 * from left to right. Each dot owns a remembered Animatable. A LaunchedEffect per dot waits its
 * offset, then runs an endless reversing tween. Each recomposition reads the current values to
 * colour the dots.
 */
@file:JvmName("LoadingAnimationKt")

package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.primaryColor
import kotlinx.coroutines.delay

@Composable
@JvmName("LoadingAnimation")
fun LoadingAnimation(
    dotColor: Color = primaryColor(),
    dotSize: Float = 16f,
    animationDuration: Int = 400,
    minAlpha: Float = 0.3f
) {
    val dots = listOf(
        remember { Animatable(minAlpha) },
        remember { Animatable(minAlpha) },
        remember { Animatable(minAlpha) }
    )
    // Keyed on Unit, so each effect starts once when the composable enters composition and does
    // not restart when the parameters change.
    dots.forEachIndexed { index, dot ->
        LaunchedEffect(Unit) {
            // The offset is animationDuration / 3 times the index: with 400 ms the starts are 0,
            // 133 and 266 ms, since integer division drops the remainder.
            delay((animationDuration / dots.size).toLong() * index)
            dot.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(animationDuration),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }
    Row {
        dots.forEachIndexed { index, dot ->
            if (index != 0) Spacer(modifier = Modifier.width(6.dp))
            // Clipping to a circle turns the rectangle-shaped background into a round dot, and its
            // alpha is the dot's current animated value.
            Box(
                modifier = Modifier
                    .size(dotSize.dp)
                    .clip(CircleShape)
                    .background(dotColor.copy(alpha = dot.value), shape = RectangleShape)
            )
        }
    }
}
