/*
 * Declares the ride history's analytics events as singletons. The history and upcoming tabs each
 * get a shown event and an item-selected event, while the active tab gets only a shown event.
 */
package events

import tracking.AnalyticsEvent

/** The ride history's tabs, shown or refreshed (analytics events). */
object BookingsQuery : AnalyticsEvent {
    override val name = "bookings_history_shown"
}

object BookingsTrackQuery : AnalyticsEvent {
    override val name = "bookings_history_item_selected"
}

object ActiveBookingsQuery : AnalyticsEvent {
    override val name = "bookings_active_shown"
}

object UpcomingBookingsQuery : AnalyticsEvent {
    override val name = "bookings_upcoming_shown"
}

object UpcomingBookingsTrackQuery : AnalyticsEvent {
    override val name = "bookings_upcoming_item_selected"
}
