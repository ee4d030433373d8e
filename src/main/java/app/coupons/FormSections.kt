package app.coupons

import app.components.TransportLoggerComponent
import app.components.TransportRegistrarComponent
import k1.c_2
import k1.d_2
import k1.q_2

/**
 * Constraint blocks used by the coupon form layout.
 */
object FormSections {
    /** Links the scope's top and end anchors to the parent's. */
    object ConstrainStartEnd : (c_2) -> Unit {
        override fun invoke(scope: c_2) {
            val parent = scope.c
            val parentTop = parent.d
            TransportRegistrarComponent.configure(scope.e, parentTop)
            val parentEnd = parent.e
            TransportLoggerComponent.configureWith(scope.f, parentEnd)
        }
    }

    /** Links the scope to the parent and to [target], then applies a "spread" dimension. */
    class ConstrainSpreadChain(val target: d_2) : (c_2) -> Unit {
        override fun invoke(scope: c_2) {
            val parent = scope.c
            val parentTop = parent.d
            TransportRegistrarComponent.configure(scope.e, parentTop)
            val parentStart = parent.c
            TransportLoggerComponent.configureWith(scope.d, parentStart)
            val targetAnchor = target.c
            TransportLoggerComponent.configureWith(scope.f, targetAnchor)
            scope.b(q_2(null, "spread"))
        }
    }

}
