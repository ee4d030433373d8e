package elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Sits below [startRef], starts at the parent, ends before [endRef] and fills the width between.
 */
class SpreadChainConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(startRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(endRef.start)
            width = Dimension.fillToConstraints
        }
    }
}
