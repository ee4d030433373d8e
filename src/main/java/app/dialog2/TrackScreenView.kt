package app.dialog2

import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsScreen

/** Tracks that [screen] was seen, without suspending the caller. */
fun ViewModel.trackScreenView(trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, screen: AnalyticsScreen) =
    trackAnalyticsEventAsync(trackAnalyticsEventUseCase, screen)
