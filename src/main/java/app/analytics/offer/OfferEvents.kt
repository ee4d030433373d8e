package app.analytics.offer

import tracking.AnalyticsEvent

/** The offer screen was shown. */
object OfferShownEvent : AnalyticsEvent {
    override val name = "offer_shown"
}

/** The passenger confirmed the offer. */
object OfferConfirmEvent : AnalyticsEvent {
    override val name = "offer_confirmed"
}
