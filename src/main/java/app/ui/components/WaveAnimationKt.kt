/*
 * Draws four circles in the theme's wave color stacked behind the caller's content, each with a
 * graphics layer driven by its own endlessly repeating animation. Each Animatable is remembered
 * once and started in its own LaunchedEffect through WaveAnimationCoroutine. That call gets the
 * wave's index and a shared 4000 ms tween spec that restarts on every cycle.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.theme.LocalAppColors

@Composable
fun WaveAnimation(modifier: Modifier, content: @Composable () -> Unit) {
    val waves = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) },
    )
    val animationSpec = infiniteRepeatable(
        tween<Float>(4000, easing = FastOutLinearInEasing),
        RepeatMode.Restart
    )
    waves.forEachIndexed { index, wave ->
        LaunchedEffect(wave) {
            WaveAnimationCoroutine(index, wave, animationSpec)
        }
    }
    // Reading each value during composition subscribes to it, so the composable recomposes on
    // every animation frame.
    val waveValues = waves.map { it.value }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        waveValues.forEach { value ->
            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .graphicsLayer(GraphicsLayerScaleBlock(value) as GraphicsLayerScope.() -> Unit)
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.wave, CircleShape)
                )
            }
        }
        // The content box is added last, so it is drawn above all four circles, and like them it
        // reuses the caller's modifier.
        Box(modifier = modifier.align(Alignment.Center)) {
            content()
        }
    }
}
