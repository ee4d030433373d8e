package app.dialog2

import androidx.lifecycle.viewModelScope
import analytics.TrackAnalyticsEventUseCase
import app.analytics.AnalyticsScreen
import kotlinx.coroutines.launch

/** Tracks that the view model's screen is shown. */
fun BaseViewModel.trackScreen(tracker: TrackAnalyticsEventUseCase, screen: AnalyticsScreen) {
    viewModelScope.launch { tracker(screen) }
}
