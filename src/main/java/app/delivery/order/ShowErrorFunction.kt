package app.delivery.order

import analytics.AnalyticsEvent

class ShowErrorFunction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackAnalyticsEventAsync(viewModel.analyticsTracker, AnalyticsEvent.ERROR)
    }
}
