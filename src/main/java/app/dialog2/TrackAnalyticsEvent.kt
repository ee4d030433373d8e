package app.dialog2

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import tracking.AnalyticsEvent

/** Logs [event] for [viewModel] without waiting for it. */
fun trackAnalyticsEvent(viewModel: ViewModel, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, event: AnalyticsEvent) =
    viewModel.trackAnalyticsEventAsync(trackAnalyticsEventUseCase, event)
