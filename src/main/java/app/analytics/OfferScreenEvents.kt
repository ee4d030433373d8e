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

/** The offer screen was closed with an offer chosen (app.callbacks.BookingRefreshRunner). */
object OfferSelectedEvent : AnalyticsEvent {
    override val name = "offer_selected"
}

/** The offer screen was closed with no offer chosen (app.callbacks.BookingRefreshRunner). */
object NoOfferSelectedEvent : AnalyticsEvent {
    override val name = "no_offer_selected"
}
