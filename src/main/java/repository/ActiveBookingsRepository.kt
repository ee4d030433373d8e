package repository

import history.BookingHistoryRepository
import history.HistoryRepository

/** The user's bookings under way, a page at a time. */
class ActiveBookingsRepository(private val bookings: BookingHistoryRepository) : HistoryRepository {
    override suspend fun loadPage(index: Int) = bookings.loadPage("active", index)
}
