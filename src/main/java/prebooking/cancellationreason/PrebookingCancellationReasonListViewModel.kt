/*
 * Specializes the shared cancellation-reason list for prebookings. The constructor forwards the
 * repository, sync gateway and both callbacks to the base class in that class's own order, and
 * this class adds only analytics for submitting and refreshing.
 */
package prebooking.cancellationreason

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CancellationReasonListViewModel
import app.cancellationreason.ReasonRepository
import app.remotesync.RemoteSyncGateway
import analytics.TrackAnalyticsEventUseCase
import cancellationevents.CancellationReasonListEvent
import cancellationevents.CancellationReasonSubmittedEvent
import domain.cancellationreason.CancellationReasonData
import domain.cancellationreason.DomainCancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The reasons for cancelling a confirmed prebooking (PrebookingConfirmationCancellationReasonListBottomSheetFragment); OTHER goes on to the typed one. */
class PrebookingCancellationReasonListViewModel(
    application: Application,
    onDismissRequest: suspend () -> Unit,
    onReasonSelected: (DomainCancellationReasonType?) -> Unit,
    reasonRepository: ReasonRepository,
    private val trackAnalyticsEvent: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway,
) : CancellationReasonListViewModel(application, reasonRepository, remoteSyncGateway, onReasonSelected, onDismissRequest) {

    /**
     * Submitting here only records the reason data as an analytics event; this override sends
     * nothing else itself.
     */
    override suspend fun submitReason(reasonData: CancellationReasonData) {
        trackAnalyticsEvent.invoke(CancellationReasonSubmittedEvent(reasonData))
    }

    /**
     * Launches on the IO dispatcher in viewModelScope, so it returns at once and the tracking
     * stops if the view model is cleared; it records a refresh event and does not reload the
     * reasons here.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { trackAnalyticsEvent.invoke(CancellationReasonListEvent.REFRESH) }
    }
}
