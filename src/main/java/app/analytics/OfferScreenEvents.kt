package app.analytics

import tracking.AnalyticsEvent

/** The offer screen's info button was tapped. */
object OfferInfoClickedEvent : AnalyticsEvent {
    override val name = "offer_info_clicked"
}

/** The offer screen was dismissed by the passenger. */
object OfferDismissedEvent : AnalyticsEvent {
    override val name = "offer_dismissed"
}
