package app.dialog2

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import tracking.AnalyticsEvent

/** Logs [event] for [viewModel] without waiting for it. */
fun trackAnalyticsEvent(viewModel: ViewModel, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, event: AnalyticsEvent) =
    viewModel.trackAnalyticsEventAsync(trackAnalyticsEventUseCase, event)

/** Logs [event] with this use case (pairing.finalization.confirmDismissDialogSuspend). */
suspend fun TrackAnalyticsEventUseCase.trackAnalyticsEvent(event: AnalyticsEvent) = invoke(event)
