/*
 * Works as the lambda passed to a ConstraintLayout constrainAs call, stacking the constrained
 * composable directly beneath another composable's reference.
 */
package elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Spans the parent horizontally and sits below the given reference.
 */
class TopChainConstraint(private val constrainedRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // With both sides tied to the parent and no width set, the item keeps its own width
            // and is centred horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(constrainedRef.bottom)
        }
    }
}
