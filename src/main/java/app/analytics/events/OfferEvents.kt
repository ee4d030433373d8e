package app.analytics.events

import tracking.AnalyticsEvent

/** The offer screen's offers were fetched again. */
object OfferScreenRefreshedEvent : AnalyticsEvent {
    override val name = "offer_screen_refreshed"
}

/** A partner fleet's offer was shown. */
object PartnerOfferShownEvent : AnalyticsEvent {
    override val name = "partner_offer_shown"
}
