/*
 * Wraps content in a 300 ms vertical expand and shrink animation and calls back once the
 * visibility transition has come to rest on the requested value.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object FinishAnimator {

    @Composable
    fun AnimateFinish(
        modifier: Modifier = Modifier,
        visible: Boolean,
        onAnimationFinish: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Starting at false with the target set to visible makes content that is visible on first
        // composition still expand in, and remember keeps this one state across recompositions.
        val visibleState = remember {
            MutableTransitionState(false).apply {
                targetState = visible
            }
        }

        // Keyed on visible, so each change retargets the same state instead of creating a new one.
        LaunchedEffect(visible) {
            visibleState.targetState = visible
        }

        // Reports the end of the transition once it has settled on the requested visibility
        if (visibleState.isIdle && visibleState.currentState == visible) {
            // Keyed on currentState, the callback runs once per settled value, and also on first
            // composition when visible starts false, because the state is already idle at false.
            LaunchedEffect(visibleState.currentState) {
                onAnimationFinish.invoke()
            }
        }

        AnimatedVisibility(
            visibleState = visibleState,
            modifier = modifier,
            enter = expandVertically(animationSpec = tween(300)),
            exit = shrinkVertically(animationSpec = tween(300))
        ) {
            content()
        }
    }
}
