/*
 * Sends analytics for the custom cancellation reason screen, choosing the picking-up or
 * dropping-off variant from the trip phase of the booking held in memory. refresh logs the screen
 * event, and trackEvent logs the reason the user chose. If there is no active booking, or the
 * phase is neither of the two, nothing is tracked.
 */
package app.booking.cancellationreasons

import android.app.Application
import androidx.lifecycle.viewModelScope
import booking.memory.CurrentBookingFromMemoryUseCase
import app.cancellationreason.CustomCancellationReasonViewModel
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import bookingresult.BookingDetailsResult
import app.cancellationreason.ReasonRepository as CancellationCallback
import cancellationevents.DroppingOffCancellationEvent
import cancellationevents.DroppingOffEventType
import cancellationevents.PickingUpCancellationEvent
import cancellationevents.PickingUpEventType
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import domain.cancellationreason.CancellationReasonData
import booking.TripPhase

class DriverDetailsCustomCancellationReasonViewModel(
    application: Application,
    favouriteHomeCallback: suspend () -> Unit,
    cancellationCallback: CancellationCallback,
    private val tripRepository: CurrentBookingFromMemoryUseCase,
    private val eventDispatcher: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway
) : CustomCancellationReasonViewModel(application, cancellationCallback, favouriteHomeCallback, remoteSyncGateway) {

    /**
     * The work is launched in viewModelScope on the IO dispatcher, so this returns before tracking
     * happens. The job is cancelled together with the view model.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each comparison calls fetchTripPhase again, so when the phase is not PICKING_UP the
            // booking is read from memory a second time.
            if (fetchTripPhase() == TripPhase.PICKING_UP) {
                trackAnalyticsEvent(eventDispatcher, PickingUpEventType)
            } else if (fetchTripPhase() == TripPhase.DROPPING_OFF) {
                trackAnalyticsEvent(eventDispatcher, DroppingOffEventType)
            }
        }
    }

    /**
     * This suspends in the caller's context rather than launching its own job. It uses the same
     * phase rule as refresh, so a reason given during another phase is dropped.
     */
    override suspend fun trackEvent(cancellationReasonData: CancellationReasonData) {
        if (fetchTripPhase() == TripPhase.PICKING_UP) {
            trackAnalyticsEvent(eventDispatcher, PickingUpCancellationEvent(cancellationReasonData))
        } else if (fetchTripPhase() == TripPhase.DROPPING_OFF) {
            trackAnalyticsEvent(eventDispatcher, DroppingOffCancellationEvent(cancellationReasonData))
        }
    }

    /**
     * Draft and NoBooking both map to null, so neither branch in the callers matches. Only an
     * Active booking yields a phase.
     */
    private suspend fun fetchTripPhase(): TripPhase? =
        when (val result = tripRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft,
            BookingDetailsResult.NoBooking -> null
            is BookingDetailsResult.Active -> result.bookingDetails.tripPhase
        }

    // The booking whose reason is typed (the sheet's argument).
    var bookingId: String?
        get() = _bookingId
        set(value) { _bookingId = value.orEmpty() }
}
