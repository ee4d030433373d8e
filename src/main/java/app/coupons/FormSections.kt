package app.coupons

import app.components.TransportLoggerComponent
import app.components.TransportRegistrarComponent
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint blocks used by the coupon form layout.
 */
object FormSections {
    /** Links the scope's top and end anchors to the parent's. */
    object ConstrainStartEnd : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            TransportRegistrarComponent.configure(scope.top, parentTop)
            val parentEnd = parent.end
            TransportLoggerComponent.configureWith(scope.end, parentEnd)
        }
    }

    /** Links the scope to the parent and to [target], then applies a "spread" dimension. */
    class ConstrainSpreadChain(val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            val parent = scope.parent
            val parentTop = parent.top
            TransportRegistrarComponent.configure(scope.top, parentTop)
            val parentStart = parent.start
            TransportLoggerComponent.configureWith(scope.start, parentStart)
            val targetAnchor = target.start
            TransportLoggerComponent.configureWith(scope.end, targetAnchor)
            scope.width = Dimension.fillToConstraints
        }
    }

}
