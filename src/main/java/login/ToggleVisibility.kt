/*
 * Flips the Boolean state that LoginMeasurePolicy reads and marks the inline constraint set dirty
 * through knownDirty. LoginForm passes it to AuthContent as onLoginClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package login

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleVisibility(val visibleState: MutableState<Boolean>, val constraintScope: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        constraintScope.knownDirty = true
    }
}
