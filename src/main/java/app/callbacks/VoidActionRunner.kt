/*
 * Picks one of three no-argument actions by mode. Mode 0 calls navigateBack on a pricing view,
 * mode 1 calls showCancelled on an address navigator, and any other mode sets
 * confirmationDialogShown to false on an offer view model. Each returns Unit.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import navigation.AddressNavigator
import app.offerscreen.OfferViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class VoidActionRunner(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                (receiver as BookingPricingView).navigateBack()
                return Unit
            }
            1 -> {
                (receiver as AddressNavigator).showCancelled()
                return Unit
            }
            else -> {
                (receiver as OfferViewModel).confirmationDialogShown = false
                return Unit
            }
        }
    }
}
