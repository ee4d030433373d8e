package elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Pins top and start to the parent, ends before the given reference and fills the width between.
 */
class EndChainConstraint(private val constrainedRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(constrainedRef.start)
            width = Dimension.fillToConstraints
        }
    }
}
