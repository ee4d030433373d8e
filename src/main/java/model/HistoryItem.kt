package model

import booking.TripPhase

/** One booking as a row of the ride history. */
data class HistoryItem(
    val bookId: String,
    val time: String,
    val date: String,
    val pickupDescription: String?,
    val dropOffDescription: String?,
    val stopsDescription: List<String>,
    val cancelled: Boolean,
    val price: String,
    val status: TripPhase,
    val vehicleType: String?,
    val canRebook: Boolean,
    val onClick: () -> Unit,
)
