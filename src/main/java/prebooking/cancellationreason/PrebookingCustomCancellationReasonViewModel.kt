/*
 * Specializes the typed cancellation-reason form for prebookings. It forwards the repository,
 * submit callback and sync gateway to the base class, and adds analytics for submitting and
 * refreshing.
 */
package prebooking.cancellationreason

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CustomCancellationReasonViewModel
import app.cancellationreason.ReasonRepository
import app.remotesync.RemoteSyncGateway
import domain.cancellationreason.CancellationReasonData
import analytics.TrackAnalyticsEventUseCase
import cancellationevents.CancellationReasonSubmittedEvent
import cancellationevents.CustomCancellationReasonEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The typed reason for cancelling a confirmed prebooking (PrebookingConfirmationCustomCancellationReasonBottomSheetFragment). */
class PrebookingCustomCancellationReasonViewModel(
    application: Application,
    onSubmit: suspend () -> Unit,
    reasonRepository: ReasonRepository,
    private val trackAnalyticsEvent: TrackAnalyticsEventUseCase,
    remoteSyncGateway: RemoteSyncGateway,
) : CustomCancellationReasonViewModel(application, reasonRepository, onSubmit, remoteSyncGateway) {

    /**
     * Reads and writes the base class's _bookingId; setting null stores an empty string instead,
     * so the value read back is not null.
     */
    var bookingId: String?
        get() = _bookingId
        set(value) { _bookingId = value.orEmpty() }

    /**
     * Records the submitted reason data as an analytics event.
     */
    override suspend fun trackEvent(data: CancellationReasonData) {
        trackAnalyticsEvent.invoke(CancellationReasonSubmittedEvent(data))
    }

    /**
     * Runs on the IO dispatcher in viewModelScope and only records a refresh event.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { trackAnalyticsEvent.invoke(CustomCancellationReasonEvent.REFRESH) }
    }
}
