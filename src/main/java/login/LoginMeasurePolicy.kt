/*
 * Measures and places the login form's children through the shared constraint Measurer. It reads
 * two snapshot states first so that a change to either one triggers a new measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package login

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.core.widgets.Optimizer

class LoginMeasurePolicy(
    val sizeState: MutableState<Unit>,
    val measurer: Measurer,
    val constraintState: ConstraintSetForInlineDsl,
    val layoutState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // LoginForm passes its Unit layoutState here as sizeState, and its Boolean visibleState as
        // layoutState, which ToggleVisibility flips.
        sizeState.value
        // Width sits in the high 32 bits, height in the low 32 bits.
        val placeables = measurer.performMeasure(constraints, layoutDirection, constraintState, measurables, Optimizer.OPTIMIZATION_STANDARD).packedValue
        layoutState.value
        return layout((placeables shr 32).toInt(), (placeables and 0xffffffffL).toInt(), emptyMap()) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
