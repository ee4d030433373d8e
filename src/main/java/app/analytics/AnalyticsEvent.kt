package app.analytics

/** The ids an analytics request (AnalyticsRequestFactory) carries: its own, and the two ids of the device's session. */
data class AnalyticsEvent(
    val requestId: String,
    val primaryId: String,
    val secondaryId: String,
)
