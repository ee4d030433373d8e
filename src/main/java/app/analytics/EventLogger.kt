package app.analytics

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import app.dialog2.trackAnalyticsEventAsync
import tracking.AnalyticsEvent

/** Logs a view model's analytics event without waiting for it (app.dialog2.trackAnalyticsEventAsync). */
object EventLogger {
    fun log(viewModel: ViewModel, trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, event: AnalyticsEvent) =
        viewModel.trackAnalyticsEventAsync(trackAnalyticsEventUseCase, event)
}
