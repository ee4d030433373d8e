// Measurer and ConstraintSetForInlineDsl are constraintlayout-compose's internal measuring of a ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.prebooking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy that measures children with the ConstraintLayout measurer against the given
 * constraint set, then places them at the measured size.
 */
private class PrebookingMeasurePolicy(
    private val expandedState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val alignmentState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The value is read and discarded so that this measure pass is subscribed to the state:
        // changing it forces a remeasure.
        expandedState.value
        // The width and height of the returned size become the layout's own dimensions below.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD
        )
        // This is discarded for the same reason: a change to alignmentState invalidates this
        // measurement.
        alignmentState.value
        val mesureScope = layout(
            size.width,
            size.height
        ) {
            // performLayout places each child at the position computed by performMeasure, so it
            // must run after that call.
            with(measurer) { performLayout(measurables) }
        }
        return mesureScope
    }
}
