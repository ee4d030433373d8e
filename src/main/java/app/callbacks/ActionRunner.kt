/*
 * Maps a bound no-argument function reference onto one of five actions selected by mode. These are
 * dismissing a pricing view, calling showDriverWait on an address navigator, closing signup,
 * confirming an offer, or invoking the prebooking close action. Each branch casts the receiver to
 * its expected type and returns Unit.
 */
package app.callbacks

import app.dialog2.trackAnalyticsEvent
import app.analytics.offer.OfferConfirmEvent
import app.booking.view.BookingPricingView
import navigation.AddressNavigator
import app.offerscreen.OfferScreenViewModel
import app.prebooking.PrebookingViewModel
import app.signup.SignupViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionRunner(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                (receiver as BookingPricingView).dismiss()
                return Unit
            }
            1 -> {
                (receiver as AddressNavigator).showDriverWait()
                return Unit
            }
            2 -> {
                (receiver as SignupViewModel).close()
                return Unit
            }
            3 -> {
                val viewModel = receiver as OfferScreenViewModel
                // The confirm event is tracked before confirmAction runs, so it is recorded even
                // if that action throws.
                trackAnalyticsEvent(viewModel, viewModel.analytics, OfferConfirmEvent)
                viewModel.confirmAction.invoke()
                return Unit
            }
            else -> {
                ((receiver as PrebookingViewModel).closeAction as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
