/*
 * Suspend block, usable as a coroutine effect, that sets a transition state's target to the given
 * visibility.
 */
package app.ui.components

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

class VisibilityStateEffect(
    val visibilityState: MutableTransitionState<Boolean>,
    val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the target is set; currentState reaches it as a transition using this state runs.
        visibilityState.targetState = visible
    }
}
