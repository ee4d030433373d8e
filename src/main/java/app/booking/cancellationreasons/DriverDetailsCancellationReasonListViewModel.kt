package app.booking.cancellationreasons

import cancelbooking.CancelBookingUseCase
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.callbacks.FavouriteFunction
import app.callbacks.FilterFunction
import app.cancellationreason.CancellationReasonListViewModel
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import booking.memory.CurrentBookingFromMemoryUseCase
import model.TripPhase
import reasons.CancellationReasonData
import analytics.TrackAnalyticsEventUseCase
import events.DroppingOffCancellationEvent
import events.DroppingOffCancellationReasonsShown
import events.PickingUpCancellationEvent
import events.PickingUpCancellationReasonsShown
import details.BookingDetailsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverDetailsCancellationReasonListViewModel(
    application: Application,
    filterFunction: FilterFunction,
    cancelBookingUseCase: CancelBookingUseCase,
    favouriteFunction: FavouriteFunction,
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
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchCurrentBookingStatus() == TripPhase.PICKING_UP) {
                trackAnalyticsEvent(eventTracker, PickingUpCancellationReasonsShown)
            } else if (fetchCurrentBookingStatus() == TripPhase.DROPPING_OFF) {
                trackAnalyticsEvent(eventTracker, DroppingOffCancellationReasonsShown)
            }
        }
    }

    override suspend fun trackCancellationSubmission(submission: CancellationReasonData) {
        if (fetchCurrentBookingStatus() == TripPhase.PICKING_UP) {
            trackAnalyticsEvent(eventTracker, PickingUpCancellationEvent(submission))
        } else if (fetchCurrentBookingStatus() == TripPhase.DROPPING_OFF) {
            trackAnalyticsEvent(eventTracker, DroppingOffCancellationEvent(submission))
        }
    }

    suspend fun fetchCurrentBookingStatus(): TripPhase? {
        return when (val bookingDetails = fetchBookingUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Empty, is BookingDetailsResult.Error -> null
            is BookingDetailsResult.Loaded -> bookingDetails.booking.tripPhase
        }
    }

}
