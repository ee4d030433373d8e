/*
 * Constraint block fixing an element to the parent's start at 32.dp wide while stretching it to
 * the referenced element's top and bottom.
 */
package app.ui.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraints(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
            start.linkTo(parent.start)
            width = Dimension.value(32.dp)
            // fillToConstraints makes the height match the span between the links: a reference
            // from y=0 to y=48 gives 48.
            height = Dimension.fillToConstraints
        }
    }
}
