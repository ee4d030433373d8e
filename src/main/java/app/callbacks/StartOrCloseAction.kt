/*
 * No-argument action: kind 0 starts the bound NavigationRouter, and any other kind asks the bound
 * DeliveryOrderViewModel to dismiss; the receiver's type must match the kind.
 */
package app.callbacks

import app.navigation2.NavigationRouter
import app.delivery.order.DeliveryOrderViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class StartOrCloseAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return when (kind) {
            0 -> (receiver as NavigationRouter).start()
            else -> (receiver as DeliveryOrderViewModel).requestDismiss()
        }
    }
}
