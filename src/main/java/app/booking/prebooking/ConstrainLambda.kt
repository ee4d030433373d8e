/*
 * Constrains a composable to the parent's start, end and bottom, centring it horizontally along
 * the parent's bottom edge.
 */
package app.booking.prebooking

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope.parent) {
            constrainScope.start.linkTo(start)
            constrainScope.end.linkTo(end)
            constrainScope.bottom.linkTo(bottom)
        }
    }
}
