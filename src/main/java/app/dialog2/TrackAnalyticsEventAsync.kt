package app.dialog2

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.AnalyticsEvent

/** Logs an analytics event without waiting for it. */
fun BaseViewModel.trackAnalyticsEventAsync(trackAnalyticsEvent: TrackAnalyticsEventUseCase, event: AnalyticsEvent) {
    viewModelScope.launch { trackAnalyticsEvent(event) }
}
