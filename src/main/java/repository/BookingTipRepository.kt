package repository

import app.result2.Result
import booking.BookingDetails
import errors.ApiError
import history.BookingHistoryRepository
import result.HistoryResult

/** The user's bookings in progress as app.booking.inprogress.CachedBookingsInProgress fetches them: the first of their active bookings on the API server. */
class BookingTipRepository(private val bookings: BookingHistoryRepository) {

    /** Up to [size] of the user's active bookings. */
    suspend fun fetchBookingsInProgress(size: Int): Result<List<BookingDetails>> =
        when (val page = bookings.loadPage("active", 0)) {
            is HistoryResult.Success -> Result.Success(page.items.take(size))
            HistoryResult.Failure -> Result.Error(ApiError("Failed to fetch bookings in progress"))
        }
}
