/*
 * Two helpers hand an analytics event to the tracking use case: one suspends in the caller's
 * coroutine, the other launches its own coroutine.
 */
package app.dialog2

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvent

suspend fun trackAnalyticsEvent(
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
	event: AnalyticsEvent
) {
	trackAnalyticsEventUseCase.invoke(event)
}

/**
 * The launched job belongs to viewModelScope, so it is cancelled when the view model is cleared.
 */
fun ViewModel.trackAnalyticsEventAsync(
	trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
	event: AnalyticsEvent
) {
	// Tracks the event on the IO dispatcher without suspending the caller
	viewModelScope.launch(Dispatchers.IO) {
		trackAnalyticsEventUseCase.invoke(event)
	}
}
