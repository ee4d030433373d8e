package analytics

import tracking.AnalyticsEvent

/** The card payment's authorization failed (issue 12). */
object PaymentErrorEvent : AnalyticsEvent {
    override val name = "payment_error"
}

/** The card payment's authorization screen looks again at the booking (issue 12). */
object PaymentRefreshEvent : AnalyticsEvent {
    override val name = "payment_refresh"
}
