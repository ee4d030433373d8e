package repository

import history.BookingHistoryRepository
import history.HistoryRepository

/** The user's past bookings (the history tab), a page at a time. */
class BookingsRepository(private val bookings: BookingHistoryRepository) : HistoryRepository {
    override suspend fun loadPage(index: Int) = bookings.loadPage("past", index)
}
