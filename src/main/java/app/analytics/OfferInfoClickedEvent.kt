package app.analytics

import tracking.AnalyticsEvent

/** An offer's details were opened on the offer screen. */
object OfferInfoClickedEvent : AnalyticsEvent {
    override val name = "offer_info_clicked"
}
