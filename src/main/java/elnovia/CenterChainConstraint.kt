/*
 * Supplies a ConstraintLayout constraint block as a function object, so the same constraints can
 * be passed wherever a ConstrainScope lambda is expected.
 */
package elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Sits below the given reference and fills the parent's width.
 */
class CenterChainConstraint(private val constrainedRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(constrainedRef.bottom)
            end.linkTo(parent.end)
            // Without fillToConstraints the width would stay wrap-content and only be centered
            // between the two links.
            width = Dimension.fillToConstraints
        }
    }
}
