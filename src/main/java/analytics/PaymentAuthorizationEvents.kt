package analytics

import tracking.AnalyticsEvent

/** The card payment's authorization failed. */
object PaymentErrorEvent : AnalyticsEvent {
    override val name = "payment_error"
}

/** The card payment's authorization screen looks again at the booking. */
object PaymentRefreshEvent : AnalyticsEvent {
    override val name = "payment_refresh"
}
