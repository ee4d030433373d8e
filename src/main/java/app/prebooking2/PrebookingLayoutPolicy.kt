// Measurer is constraintlayout-compose's internal measuring of a ConstraintLayout (its IntSize result read packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.prebooking2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer as LayoutMeasurer

/**
 * Measures and places ConstraintLayout children through the given Measurer, using
 * layoutConstraints with standard optimization.
 */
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
        // The value is read and then dropped, because reading a State during measure makes layout
        // run again when that State is written; scrollState is read the same way after measuring.
        this@PrebookingLayoutPolicy.density.value
        val layoutResult = fareCalculator.performMeasure(constraints, layoutDirection, layoutConstraints, measurables, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD).packedValue
        scrollState.value
        // Width is packed into the upper 32 bits, height into the lower 32 bits
        return layout(
            (layoutResult shr 32).toInt(),
            (layoutResult and 4294967295L).toInt(),
            emptyMap()
        ) {
            // Placing takes its positions from the performMeasure call above, so measuring has to
            // come first.
            with(fareCalculator) { performLayout(measurables) }
        }
    }
}
