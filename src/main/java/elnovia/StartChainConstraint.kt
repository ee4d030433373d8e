package elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Starts after the given reference and pins top and end to the parent.
 */
class StartChainConstraint(private val constrainedRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(constrainedRef.end)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
