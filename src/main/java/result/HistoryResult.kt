package result

import booking.BookingDetails

/** A page of bookings, or that it couldn't be read. */
sealed class HistoryResult {
    data class Success(val items: List<BookingDetails>, val hasMore: Boolean) : HistoryResult()

    data object Failure : HistoryResult()
}
