package app.ui.model

/** The route and time of a past booking, as the history details screen shows them. */
data class HistoryDetailsModel(
    val dateTime: String,
    val jobDate: String,
    val pickupLocation: String?,
    val dropoffLocation: String?,
    val wayPointsLocation: List<String>,
)
