/*
 * No-argument action with three paths picked by kind: clearing the booking sheet, logging a button
 * tap from the delivery order screen, or submitting a rating.
 */
package app.callbacks

import analytics.AnalyticsEvent
import app.bookingsheet.BookingSheetViewModel
import app.delivery.order.DeliveryOrderViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.rating2.BookingRatingSubmitHandler
import app.rating2.RatingViewModel
import app.viewmodel.safeLet
import kotlin.jvm.internal.FunctionReferenceImpl

class MultiStepAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as BookingSheetViewModel).clear()
            1 -> {
                val viewModel = receiver as DeliveryOrderViewModel
                // The model's own analytics tracker is passed along with the BUTTON_TAPPED event
                // to the async tracking extension.
                viewModel.trackAnalyticsEventAsync(viewModel.analyticsTracker, AnalyticsEvent.BUTTON_TAPPED)
            }
            else -> {
                val m = receiver as RatingViewModel
                // Errors are cleared first, before the booking id and current rating are read.
                m.clearErrors()
                val owner = m.booking?.id
                val rating = m.ratingState.value?.rating
                val cb = BookingRatingSubmitHandler(m)
                // The booking id or the rating can be null, for example when no booking is set;
                // both go to safeLet together with a submit handler built over this model.
                safeLet(owner, rating, cb)
            }
        }
    }
}
