package app.analytics

import tracking.AnalyticsEvent

// The destination screen's analytics events (app.address.DestinationViewModel).

/** A recent address was picked from the suggestions. */
object RecentSelectedEvent : AnalyticsEvent {
    override val name = "recent_selected"
}

/** An address field of the destination screen got the focus. */
object AddressFieldFocusedEvent : AnalyticsEvent {
    override val name = "address_field_focused"
}

/** The home favourite was picked from the address list. */
object HomeFavouriteSelectedEvent : AnalyticsEvent {
    override val name = "home_favourite_selected"
}

/** The work favourite was picked from the address list. */
object WorkFavouriteSelectedEvent : AnalyticsEvent {
    override val name = "work_favourite_selected"
}

/** A custom favourite was picked from the address list. */
object CustomFavouriteSelectedEvent : AnalyticsEvent {
    override val name = "custom_favourite_selected"
}
