package app.analytics

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import app.dialog2.trackAnalyticsEventAsync
import tracking.AnalyticsEvent

/** Logs [event] with [trackAnalyticsEventUseCase] in the view model's scope, without suspending the caller. */
fun createAsyncOnTrackEventFunction(
    viewModel: ViewModel,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    event: AnalyticsEvent
) = viewModel.trackAnalyticsEventAsync(trackAnalyticsEventUseCase, event)
