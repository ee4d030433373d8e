package app.cancellation.injection

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cancellationreason.CustomCancellationReasonViewModel
import app.di2.FavouriteLookupCallback
import app.dialog2.trackAnalyticsEvent
import app.remotesync.RemoteSyncGateway
import reasonsubmit.ReasonSubmitter
import cancellationdata.CancellationReasonData
import io.sentry.android.replay.util.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cancellationevents.CancellationReasonSubmittedEvent
import cancellationevents.CustomCancellationReasonEvent

class AssigningDriverCustomCancellationReasonViewModel(
    application: Application,
    favouriteLookupCallback: FavouriteLookupCallback,
    reasonSubmitter: ReasonSubmitter,
    private val replayTracker: g_2,
    remoteSyncGateway: RemoteSyncGateway
) : CustomCancellationReasonViewModel(
    application,
    reasonSubmitter,
    favouriteLookupCallback, remoteSyncGateway
) {

    override suspend fun trackEvent(cancellationReason: CancellationReasonData) {
        replayTracker.trackAnalyticsEvent(CancellationReasonSubmittedEvent(cancellationReason))
    }

    override fun refresh() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            replayTracker.trackAnalyticsEvent(CustomCancellationReasonEvent.REFRESH)
        }
    }

}
