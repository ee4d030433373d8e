/*
 * Selects one of four actions by mode for a bound no-argument function reference. These are
 * closing the pricing screen, dismissing a booking navigator, tracking an offer-shown event, or
 * cancelling the current prebooking. The cancel path first resets the view model. It then posts an
 * error navigation when the booking has no id, or else marks loading and cancels in the background
 * with a completion handler attached.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.dialog2.trackAnalyticsEvent
import app.analytics.offer.OfferShownEvent
import app.booking.view.BookingPricingView
import app.util.Event
import app.common.ViewModelCompletionHandler
import navigation.BookingNavigator
import app.navigation.destination.ErrorDestination
import app.offerscreen.OfferScreenViewModel
import app.prebooking.CancelBookingTask
import app.prebooking.PrebookingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionSwitch(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                (receiver as BookingPricingView).closeScreen()
                return Unit
            }
            1 -> {
                (receiver as BookingNavigator).dismiss()
                return Unit
            }
            2 -> {
                val viewModel = receiver as OfferScreenViewModel
                trackAnalyticsEvent(viewModel, viewModel.analytics, OfferShownEvent)
                return Unit
            }
            else -> {
                val viewModel2 = receiver as PrebookingViewModel
                // resetState runs before the booking is read, so the id check sees the booking as
                // it stands after the reset.
                viewModel2.resetState()
                val booking = viewModel2.booking
                val id = booking?.id
                if (id == null) {
                    // A missing booking and a booking with a null id both end up here. The error
                    // destination is wrapped in an Event and posted, and the loading state is left
                    // unchanged.
                    viewModel2.navigationEvent.postValue(Event(ErrorDestination()))
                } else {
                    viewModel2.isLoading.postValue(true)
                    val scope = viewModel2.viewModelScope
                    // The handler is registered on the cancel job, so it runs once that job
                    // finishes, whether it completes, fails or is cancelled.
                    scope.launch(Dispatchers.IO, block = CancelBookingTask(viewModel2, id, null))
                        .invokeOnCompletion(ViewModelCompletionHandler(viewModel2, 1))
                }
                return Unit
            }
        }
    }
}
