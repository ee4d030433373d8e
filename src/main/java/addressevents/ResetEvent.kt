package addressevents

import tracking.AnalyticsEvent

/** The favourite's address search was reset (analytics event). */
object ResetEvent : AnalyticsEvent {
    override val name = "favourite_address_search_reset"
}
