/*
 * Bound no-argument action: kind 0 dismisses an EditFavouriteView, and any other kind asks a
 * DeliveryOrderViewModel to dismiss.
 */
package app.callbacks

import app.favourites.EditFavouriteView
import app.delivery.order.DeliveryOrderViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissOrCloseAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        // The receiver's type must match the kind; for example, kind 2 with an EditFavouriteView
        // receiver fails the cast.
        return when (kind) {
            0 -> (receiver as EditFavouriteView).dismiss()
            else -> (receiver as DeliveryOrderViewModel).requestDismiss()
        }
    }
}
