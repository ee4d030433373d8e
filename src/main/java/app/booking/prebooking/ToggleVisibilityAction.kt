// knownDirty belongs to constraintlayout-compose's internal inline-DSL constraint set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.prebooking

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Click action that flips a boolean state and marks the inline constraint set dirty.
 */
private class ToggleVisibilityAction(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // The dirty flag makes the layout recompute constraints on the next pass instead of
        // reusing the previous solution.
        constraintSet.knownDirty = true
    }
}
