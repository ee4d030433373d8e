/*
 * Runs one of three no-argument screen actions behind a single Function0 callback, selected by
 * variant, casting the receiver to OfferViewModel or AddressNavigator as each branch needs. The
 * last branch logs an analytics event based on the current offer and then closes the offer screen.
 */
package app.callbacks

import app.analytics.NoOfferSelectedEvent
import app.analytics.OfferSelectedEvent
import app.dialog2.trackAnalyticsEvent
import navigation.AddressNavigator
import app.offerscreen.OfferViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BookingRefreshRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                (receiver as OfferViewModel).closeScreen()
            }
            1 -> {
                (receiver as AddressNavigator).goToSetTip()
            }
            else -> {
                val viewModel = receiver as OfferViewModel
                // Gives OfferSelectedEvent when an offer is current and NoOfferSelectedEvent when
                // currentOffer is null.
                val event = viewModel.currentOffer?.let { OfferSelectedEvent } ?: NoOfferSelectedEvent
                trackAnalyticsEvent(
                    viewModel,
                    viewModel.analytics,
                    event
                )
                // The screen closes whichever event was logged.
                viewModel.closeScreen()
            }
        }
        return Unit
    }
}
