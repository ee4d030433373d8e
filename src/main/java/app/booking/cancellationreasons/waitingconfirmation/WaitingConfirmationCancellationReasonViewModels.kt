/*
 * View models for the two sheets shown when a passenger cancels a booking still waiting for
 * confirmation. Each passes its callbacks, repository and sync gateway to its base class and
 * overrides only the hooks that report analytics through TrackAnalyticsEventUseCase. The list
 * model gives its reason-selected and dismiss callbacks to the base in the base's own order, not
 * in its constructor order. Setting the typed model's bookingId to null stores an empty string, so
 * a later read returns "" rather than null.
 */
package app.booking.cancellationreasons.waitingconfirmation

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CancellationReasonListViewModel
import app.cancellationreason.CustomCancellationReasonViewModel
import app.cancellationreason.ReasonRepository
import app.remotesync.RemoteSyncGateway
import cancellationevents.CancellationReasonListEvent
import cancellationevents.CancellationReasonSubmittedEvent
import cancellationevents.CustomCancellationReasonEvent
import domain.cancellationreason.CancellationReasonData
import domain.cancellationreason.DomainCancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The reasons offered when the passenger cancels a booking still waiting for its confirmation; OTHER goes on to the typed one. */
class WaitingConfirmationCancellationReasonListViewModel(
    application: Application,
    onDismiss: suspend () -> Unit,
    onReasonSelected: (DomainCancellationReasonType?) -> Unit,
    reasonRepository: ReasonRepository,
    private val tracker: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway,
) : CancellationReasonListViewModel(application, reasonRepository, remoteSyncGateway, onReasonSelected, onDismiss) {

    /**
     * Records a submitted-reason event carrying the chosen data. Being suspend, it runs in
     * whatever coroutine the base calls it from.
     */
    override suspend fun submitReason(reasonData: CancellationReasonData) {
        tracker.invoke(CancellationReasonSubmittedEvent(reasonData))
    }

    /**
     * Fire-and-forget: the tracking call runs on the IO dispatcher inside viewModelScope, and it
     * is cancelled if the view model is cleared first.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { tracker.invoke(CancellationReasonListEvent.REFRESH) }
    }
}

/** The typed reason for cancelling a booking still waiting for its confirmation. */
class WaitingConfirmationCustomCancellationReasonViewModel(
    application: Application,
    onSubmit: suspend () -> Unit,
    reasonRepository: ReasonRepository,
    private val tracker: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway,
) : CustomCancellationReasonViewModel(application, reasonRepository, onSubmit, remoteSyncGateway) {

    /**
     * Same event as the list's submitReason, so both sheets report a submission alike.
     */
    override suspend fun trackEvent(data: CancellationReasonData) {
        tracker.invoke(CancellationReasonSubmittedEvent(data))
    }

    /**
     * Launched without waiting, on IO, as the list model's refresh is, but it reports the
     * custom-reason REFRESH event.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { tracker.invoke(CustomCancellationReasonEvent.REFRESH) }
    }

    /** The booking whose reason is typed (the sheet's argument). */
    var bookingId: String?
        get() = _bookingId
        set(value) { _bookingId = value.orEmpty() }
}
