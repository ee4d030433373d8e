/*
 * Holds the events for adding a coupon and closing the coupon screen; each is an object whose name
 * is what the tracker logs.
 */
package analytics

import tracking.AnalyticsEvent

/** The coupon screen's analytics events. */
object CouponAddAttemptEvent : AnalyticsEvent {
    override val name = "coupon_add_attempt"
}

object CouponAddSuccessEvent : AnalyticsEvent {
    override val name = "coupon_add_success"
}

object CouponAddErrorEvent : AnalyticsEvent {
    override val name = "coupon_add_error"
}

object CouponScreenClosedEvent : AnalyticsEvent {
    override val name = "coupon_screen_closed"
}
