/*
 * Turns navigation callbacks into BookingEvent emissions, each posted on the UI thread of the
 * activity that ActivityTracker currently reports; when no activity is tracked, the event is
 * dropped. The two dismiss callbacks clear the BookingRepository before posting their completion
 * event. onDeliveryConfirmed reads the current booking to pick one of three events. Date and time
 * picking is passed straight to DateTimePicker, and clearCurrentOrder also sends the FlowNavigator
 * to the place-delivery destination.
 */
package app.navigation

import androidx.navigation.NavController as NavigationController
import app.extensions.findNavController
import app.flows.OnboardingDestinations
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import booking.BookingRepository
import booking.TripPhase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import elnovia.cancellation
import favourites.FavouriteAddressState
import java.time.ZonedDateTime
import navigation.FlowNavigator

class PlaceDeliveryCoordinator(
    private val bookingSink: ActivityTracker,
    private val deliveryService: BookingRepository,
    private val navigator: FlowNavigator,
    private val bookingEvents: BookingEvents,
    private val timeSlots: DateTimePicker,
) : FavouriteNavigator {

    override suspend fun onPaymentAuthorizationDismissed() {
        // The repository is cleared before the completion event is queued, so whatever handles the
        // event finds no current booking.
        deliveryService.clear()
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnDeliveryPaymentAuthorizationComplete) }
    }

    override suspend fun onDeliveryOrderDismissed() {
        deliveryService.clear()
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnDeliveryOrderConfirmationComplete) }
    }

    /**
     * Picks exactly one event from the booking. An UPCOMING_BOOKING phase gives
     * OnDeliveryConfirmed. Any other phase with a cancellation and a live activity gives
     * OnBooking. Every other case gives OnBookingSummary. A Result.Error posts nothing.
     */
    override suspend fun onDeliveryConfirmed() {
        when (val result = deliveryService.getCurrentBooking()) {
            is Result.Success -> {
                if (result.data.phase == TripPhase.UPCOMING_BOOKING) {
                    bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnDeliveryConfirmed) }
                } else {
                    if (result.data.cancellation != null) {
                        // Without an activity this falls through to the summary below
                        bookingSink.currentActivity?.let {
                            it.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnBooking) }
                            // Returning here skips OnBookingSummary, so a cancelled booking posts
                            // only OnBooking.
                            return
                        }
                    }
                    bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnBookingSummary) }
                }
            }

            is Result.Error -> {}
        }
    }

    /**
     * runOnUiThread runs the ClearOrder emission at once when called on the UI thread; from any
     * other thread it is queued. In that case navigate below may run before ClearOrder is emitted.
     */
    override fun clearCurrentOrder() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.ClearOrder) }
        navigator.navigate(OnboardingDestinations.PLACE_DELIVERY, null)
    }

    /**
     * Compares the fully qualified class name of the last child fragment inside the first
     * top-level fragment with the argument. It returns false when there is no activity, no
     * top-level fragment or no child fragment, and also when the argument is null.
     */
    fun isTopFragment(packageName: String?): Boolean {
        val activity = bookingSink.currentActivity ?: return false
        val fragment = activity.supportFragmentManager.fragments.firstOrNull() ?: return false
        val castedFragment = fragment.childFragmentManager.fragments.lastOrNull() ?: return false
        return castedFragment.javaClass.name == packageName
    }

    /**
     * The activity may be null here; it is passed to the findNavController extension unchanged.
     */
    fun getNavController(): NavigationController? = bookingSink.currentActivity.findNavController()

    /**
     * Posts the same OnPrebookingTime event as showPrebookingTime.
     */
    override suspend fun handle(navigation: FavouriteAddressState?) {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPrebookingTime) }
    }

    /**
     * Returns whatever DateTimePicker.pickTime returns; the return type is inferred from it.
     */
    override suspend fun findPrebookingTime(result: ZonedDateTime?) =
        timeSlots.pickTime(result)


    override suspend fun findPrebookingTimeRange(pickupDate: ZonedDateTime?, returnDate: ZonedDateTime?) =
        timeSlots.pickDate(pickupDate, returnDate)

    /**
     * Unlike the show methods, this goes straight to BookingEvents, without needing a tracked
     * activity and without switching to the UI thread.
     */
    override fun submitParams(params: FavouriteAddressState.EventData) {
        bookingEvents.submit(params)
    }

    override fun showPickupLocation() {
        // Passes null where showFavourite passes the chosen favourite, so both share one event
        // type.
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPickupLocation(null)) }
    }

    override fun showOrderSummary() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnOrderSummary) }
    }

    override fun showBookingDetails() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnBookingDetails) }
    }

    override fun showBookingConfirmed() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnDeliveryConfirmed) }
    }

    override fun showFavourite(favourite: DomainFavourite) {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPickupLocation(favourite)) }
    }

    override fun showPromotion() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPromotion) }
    }

    override fun showRatingScreen() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnRating) }
    }

    override fun showPaymentScreen() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnBuyBooking) }
    }

    override fun showRideCancelled() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnDestinationConfirmed()) }
    }

    override fun showPaymentMethods() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPaymentMethods) }
    }

    override fun showCardDetails(card: DomainCard) {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnAddCreditCard(card)) }
    }

    override fun showMessage(message: String?, url: String?) {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPromotion) }
    }

    override fun showPrebookingTime() {
        bookingSink.currentActivity?.runOnUiThread { bookingEvents.emitEventAsync(BookingEvent.OnPrebookingTime) }
    }
}
