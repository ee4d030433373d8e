package app.analytics

/** An analytics request: its id and the payload sent. */
data class AnalyticsRequest(
    val requestId: String,
    val requestPayload: Map<String, Any?>,
)
