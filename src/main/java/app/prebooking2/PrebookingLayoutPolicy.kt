package app.prebooking2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import constraint.ConstraintSet
import constraint.LayoutMeasurer

class PrebookingLayoutPolicy(
    private val density: MutableState<Unit>,
    private val fareCalculator: LayoutMeasurer,
    private val layoutConstraints: ConstraintSet,
    private val scrollState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        density.value
        val layoutResult = fareCalculator.calculateLayout(constraints, layoutDirection, layoutConstraints, measurables)
        scrollState.value
        // Width is packed into the upper 32 bits, height into the lower 32 bits
        return layout(
            (layoutResult shr 32).toInt(),
            (layoutResult and 4294967295L).toInt(),
            emptyMap()
        ) {
            fareCalculator.placeChildren(this, measurables)
        }
    }
}
