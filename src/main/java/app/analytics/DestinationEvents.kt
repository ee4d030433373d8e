package app.analytics

import tracking.AnalyticsEvent

// The destination screen's analytics events (app.address.DestinationViewModel).

/** A recent address was picked from the suggestions. */
object RecentSelectedEvent : AnalyticsEvent {
    override val name = "recent_selected"
}
