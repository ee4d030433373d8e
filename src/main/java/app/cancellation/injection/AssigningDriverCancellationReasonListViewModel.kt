/*
 * Adapts the shared cancellation-reason list ViewModel. Its dependencies are passed straight to
 * the base class, and the submit and refresh hooks are overridden so that each one sends an
 * analytics event through the injected tracker.
 */
package app.cancellation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CancellationReasonListViewModel
import domain.cancellationreason.DomainCancellationReasonType
import app.cancellationreason.ReasonRepository
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import domain.cancellationreason.CancellationReasonData
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cancellationevents.CancellationReasonListEvent
import cancellationevents.CancellationReasonSubmittedEvent

/**
 * The base constructor takes these arguments in a different order from this one, with the
 * repository and gateway before the two callbacks, so keep that mapping when adding parameters.
 */
class AssigningDriverCancellationReasonListViewModel(
    application: Application,
    addressSelectionAdapter: suspend () -> Unit,
    favouriteTypeCallback: (DomainCancellationReasonType?) -> Unit,
    cancelBookingUseCase: ReasonRepository,
    private val replayTracker: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway
) : CancellationReasonListViewModel(
    application,
    cancelBookingUseCase,
    remoteSyncGateway,
    favouriteTypeCallback,
    addressSelectionAdapter
) {

    /**
     * Only records the chosen reason as a submitted event.
     */
    override suspend fun submitReason(cancellationReason: CancellationReasonData) {
        replayTracker.invoke(CancellationReasonSubmittedEvent(cancellationReason))
    }

    override fun refresh() {
        // Launched in viewModelScope on IO, so refresh returns at once and the event is cancelled
        // if the ViewModel is cleared first.
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            replayTracker.invoke(CancellationReasonListEvent.REFRESH)
        }
    }

}
