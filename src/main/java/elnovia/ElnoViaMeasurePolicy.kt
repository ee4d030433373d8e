// Measurer is only published for the library's inline layout code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package elnovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/**
 * Measures and places the ride-tracking content with a constraint set.
 */
internal class ElnoViaMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val remeasureRequester: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Reading the states subscribes this measurement to their changes.
        contentTracker.value
        // Solves the constraint set against the incoming constraints and layout direction,
        // measuring every child. The returned size becomes this layout's size. Placement later
        // reads the positions back from this same measurer, so measure must run before the place
        // lambda.
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD)
        remeasureRequester.value
        // No alignment lines are reported, and placement is deferred to a lambda holding the same
        // measurer and measurables.
        return layout(layoutSize.width, layoutSize.height, emptyMap(), ElnoViaPlaceLambda(measurer, measurables))
    }

    /**
     * Carries only the measurer and measurables, so every placement pass reuses whatever the
     * latest performMeasure computed.
     */
    class ElnoViaPlaceLambda(
        private val measurer: Measurer,
        private val measurables: List<Measurable>,
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(placementScope: Placeable.PlacementScope) {
            with(measurer) {
                // performLayout is a member extension of Measurer, so with(measurer) brings it
                // into scope for this PlacementScope.
                placementScope.performLayout(measurables)
            }
        }
    }
}
