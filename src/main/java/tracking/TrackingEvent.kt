package tracking

/** The app's own analytics events, by name. */
enum class TrackingEvent : AnalyticsEvent {
    REFRESH,
}
