package login

import X.y0_2

class ToggleVisibility(val visibleState: y0_2<Boolean>, val constraintScope: k1.m_2) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        constraintScope.g = true
    }
}
