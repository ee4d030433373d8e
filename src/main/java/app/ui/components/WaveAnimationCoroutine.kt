package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import kotlinx.coroutines.delay

// Each wave starts one second after the previous one, then animates towards 1 forever.
suspend fun WaveAnimationCoroutine(
    index: Int,
    amplitude: Animatable<Float, AnimationVector1D>,
    animationSpec: InfiniteRepeatableSpec<Float>,
) {
    delay(index * 1000L)
    amplitude.animateTo(
        1f,
        animationSpec = animationSpec
    )
}
