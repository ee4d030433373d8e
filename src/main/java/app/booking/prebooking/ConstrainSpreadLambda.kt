/*
 * Constrains a composable to span the parent's width and to run from the parent's top down to the
 * top of the given anchor reference.
 */
package app.booking.prebooking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainSpreadLambda(
    private val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val reference = constrainScope.parent
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
        constrainScope.top.linkTo(reference.top)
        constrainScope.bottom.linkTo(anchorReference.top)
        // fillToConstraints stretches the height over the gap between those two vertical links
        // instead of wrapping the content.
        constrainScope.height = Dimension.fillToConstraints
    }
}
