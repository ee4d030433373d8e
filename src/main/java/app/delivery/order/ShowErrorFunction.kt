/*
 * No-argument callback that records an error analytics event asynchronously through the view
 * model's tracker.
 */
package app.delivery.order

import app.analytics.AnalyticsEvents as AnalyticsEvent
import app.dialog2.trackAnalyticsEventAsync

class ShowErrorFunction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackAnalyticsEventAsync(viewModel.analyticsTracker, AnalyticsEvent.ERROR)
    }
}
