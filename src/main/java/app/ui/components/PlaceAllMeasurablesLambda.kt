// Measurer is only published for the library's inline layout code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

/**
 * Placement block for a custom layout that holds the Measurer and the measurables it places.
 * Lambda<Unit>(1) declares arity one, matching the single PlacementScope parameter.
 */
class PlaceAllMeasurablesLambda(
    val constraints: Measurer,
    val measurables: List<Measurable>,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with makes the Measurer the receiver, which its performLayout extension on the placement
        // scope requires.
        with(constraints) { scope.performLayout(measurables) }
    }
}
