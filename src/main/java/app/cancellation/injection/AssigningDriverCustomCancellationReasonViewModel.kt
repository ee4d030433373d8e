/*
 * Adapts the shared custom cancellation-reason ViewModel. Its dependencies go straight to the base
 * class, and the submit and refresh hooks are overridden to send analytics events through the
 * injected tracker. Setting bookingId to null stores an empty string, so later reads return ""
 * rather than null.
 */
package app.cancellation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CustomCancellationReasonViewModel
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import domain.cancellationreason.CancellationReasonData
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cancellationevents.CancellationReasonSubmittedEvent
import cancellationevents.CustomCancellationReasonEvent

class AssigningDriverCustomCancellationReasonViewModel(
    application: Application,
    favouriteLookupCallback: suspend () -> Unit,
    reasonSubmitter: app.cancellationreason.ReasonRepository,
    private val replayTracker: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway
) : CustomCancellationReasonViewModel(
    application,
    reasonSubmitter,
    favouriteLookupCallback, remoteSyncGateway
) {

    /**
     * Records the typed reason as a submitted event, and does nothing else.
     */
    override suspend fun trackEvent(cancellationReason: CancellationReasonData) {
        replayTracker.invoke(CancellationReasonSubmittedEvent(cancellationReason))
    }

    override fun refresh() {
        // Runs in viewModelScope on IO, so the call returns before the event is sent, and the work
        // is cancelled along with the ViewModel.
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            replayTracker.invoke(CustomCancellationReasonEvent.REFRESH)
        }
    }

    // The booking whose reason is typed (the sheet's argument).
    var bookingId: String?
        get() = _bookingId
        set(value) { _bookingId = value.orEmpty() }
}
