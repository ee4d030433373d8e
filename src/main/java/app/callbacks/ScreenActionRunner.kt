/*
 * Runs one of three screen actions behind a single Function0 callback, selected by variant,
 * casting the receiver to OfferViewModel or BookingFormViewModel. Both offer branches end by
 * leaving the screen, through closeScreen or onDismiss.
 */
package app.callbacks

import app.analytics.OfferDismissedEvent
import app.dialog2.trackAnalyticsEvent
import app.offerscreen.OfferViewModel
import app.prebooking.BookingFormViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ScreenActionRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as OfferViewModel
                // The offer is cleared before the screen is closed.
                viewModel.clearOffer()
                viewModel.closeScreen()
            }
            1 -> {
                val viewModel = receiver as OfferViewModel
                // The dismissal is logged as OfferDismissedEvent before onDismiss runs.
                trackAnalyticsEvent(
                    viewModel,
                    viewModel.analytics,
                    OfferDismissedEvent
                )
                viewModel.onDismiss()
            }
            else -> {
                (receiver as BookingFormViewModel).onBack()
            }
        }
        return Unit
    }
}
