/*
 * No-argument action over a bound receiver: kind 0 clears a BookingSheetViewModel, kind 1 calls
 * OfferViewModel.onStarted, and any other kind requests dismissal of a TooltipViewModel.
 */
package app.callbacks

import app.bookingsheet.BookingSheetViewModel
import app.offerscreen.OfferViewModel
import app.tooltip.TooltipViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshCallbackAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        // Kind and receiver must agree; for instance, kind 3 needs a TooltipViewModel receiver.
        return when (kind) {
            0 -> (receiver as BookingSheetViewModel).clear()
            1 -> (receiver as OfferViewModel).onStarted()
            else -> (receiver as TooltipViewModel).requestDismiss()
        }
    }
}
