/*
 * Constraint block that places an element between the referenced element's end and the parent's
 * end, vertically centered in the parent through its top and bottom links.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PreferWrapConstraints(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(reference.end)
            end.linkTo(parent.end)
            // preferredWrapContent wraps the content but shrinks to fit between the horizontal
            // links; height just wraps.
            width = Dimension.preferredWrapContent
            height = Dimension.wrapContent
        }
    }
}
