package tracking

/** Analytics events of the ride being followed. */
enum class TrackingEvent : AnalyticsEvent {
    /** The booking followed moved on (cancelled, or past the wait). */
    BookingUpdated,
}
