package tracking

/** The app's own analytics events, by name. */
enum class TrackingEvent : AnalyticsEvent {
    /** The booking followed moved on (cancelled, or past the wait). */
    BookingUpdated,

    /** A screen's content was loaded again (the history details). */
    REFRESH,
}
