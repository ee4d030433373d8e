/*
 * Sends analytics events when the driver-details cancellation reasons are shown and when one is
 * submitted, picking the pickup or drop-off variant from the trip phase of the booking held in
 * memory. Most constructor arguments are passed straight to CancellationReasonListViewModel; only
 * the booking lookup and the event tracker are kept here. With a draft booking, no booking, or any
 * other phase, no event is sent.
 */
package app.booking.cancellationreasons

import app.cancellationreason.ReasonRepository as CancelBookingUseCase
import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.cancellationreason.DomainCancellationReasonType
import app.cancellationreason.CancellationReasonListViewModel
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.TripPhase
import domain.cancellationreason.CancellationReasonData
import analytics.TrackAnalyticsEventUseCase
import cancellationevents.DroppingOffCancellationEvent
import cancellationevents.DroppingOffCancellationReasonsShown
import cancellationevents.PickingUpCancellationEvent
import cancellationevents.PickingUpCancellationReasonsShown
import bookingresult.BookingDetailsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverDetailsCancellationReasonListViewModel(
    application: Application,
    filterFunction: suspend () -> Unit,
    cancelBookingUseCase: CancelBookingUseCase,
    favouriteFunction: (DomainCancellationReasonType?) -> Unit,
    private val fetchBookingUseCase: CurrentBookingFromMemoryUseCase,
    private val eventTracker: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway,
) : CancellationReasonListViewModel(
    application,
    cancelBookingUseCase,
    remoteSyncGateway,
    favouriteFunction,
    filterFunction) {

    // The booking status is looked up again for each check
    override fun refresh() {
        // The work runs on the IO dispatcher inside viewModelScope, so it stops when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchCurrentBookingStatus() == TripPhase.PICKING_UP) {
                trackAnalyticsEvent(eventTracker, PickingUpCancellationReasonsShown)
            } else if (fetchCurrentBookingStatus() == TripPhase.DROPPING_OFF) {
                trackAnalyticsEvent(eventTracker, DroppingOffCancellationReasonsShown)
            }
        }
    }

    /**
     * Nothing but tracking happens here, and the submitted data travels inside the event. For
     * example, an active booking in DROPPING_OFF sends DroppingOffCancellationEvent(submission).
     */
    override suspend fun submitReason(submission: CancellationReasonData) {
        if (fetchCurrentBookingStatus() == TripPhase.PICKING_UP) {
            trackAnalyticsEvent(eventTracker, PickingUpCancellationEvent(submission))
        } else if (fetchCurrentBookingStatus() == TripPhase.DROPPING_OFF) {
            trackAnalyticsEvent(eventTracker, DroppingOffCancellationEvent(submission))
        }
    }

    /**
     * Draft and NoBooking both map to null, which matches neither branch in the callers, so no
     * event fires. Only an Active result yields its tripPhase.
     */
    suspend fun fetchCurrentBookingStatus(): TripPhase? {
        return when (val bookingDetails = fetchBookingUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft, BookingDetailsResult.NoBooking -> null
            is BookingDetailsResult.Active -> bookingDetails.bookingDetails.tripPhase
        }
    }

}
