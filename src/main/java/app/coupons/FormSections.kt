package app.coupons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.ui.items.MessageItem

/**
 * Constraint blocks used by the coupon form layout.
 */
object FormSections {
    /** Links the scope's top and end anchors to the parent's. */
    object ConstrainStartEnd : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            scope.top.linkTo(parentTop)
            val parentEnd = parent.end
            scope.end.linkTo(parentEnd)
        }
    }

    /** Links the scope to the parent and to [target], then applies a "spread" dimension. */
    class ConstrainSpreadChain(val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            scope.top.linkTo(parentTop)
            val parentStart = parent.start
            scope.start.linkTo(parentStart)
            val targetAnchor = target.start
            scope.end.linkTo(targetAnchor)
            scope.width = Dimension.fillToConstraints
        }
    }

    /** A line of text in the coupon list (ContentLambda restarts it; FormList draws its MessageItem rows so too). */
    @JvmStatic
    @Composable
    fun LabelItem(item: MessageItem) {
        Text(item.text)
    }
}
