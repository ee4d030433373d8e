package repository

import history.BookingHistoryRepository
import history.HistoryRepository

/** The user's upcoming bookings (prebookings), a page at a time. */
class UpcomingBookingsRepository(private val bookings: BookingHistoryRepository) : HistoryRepository {
    override suspend fun loadPage(index: Int) = bookings.loadPage("upcoming", index)
}
