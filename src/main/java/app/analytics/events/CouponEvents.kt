package app.analytics.events

import tracking.AnalyticsEvent

/** The offer screen's coupon list (app.coupons.OfferCouponListViewModel): a code was refused. */
object RetryEvent : AnalyticsEvent {
    override val name = "offer_coupon_add_error"
}

/** The offer screen's coupon list was closed. */
object ConfirmEvent : AnalyticsEvent {
    override val name = "offer_coupon_screen_closed"
}

/** A code was sent from the offer screen's coupon list. */
object DismissEvent : AnalyticsEvent {
    override val name = "offer_coupon_add_attempt"
}

/** A code was added from the offer screen's coupon list. */
object SelectEvent : AnalyticsEvent {
    override val name = "offer_coupon_add_success"
}
