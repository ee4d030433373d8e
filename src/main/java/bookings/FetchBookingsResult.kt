package bookings

import booking.BookingDetails

/** The user's bookings as the API server lists them, or the failure to get them. */
sealed class FetchBookingsResult {
    class Success(val bookings: List<BookingDetails>) : FetchBookingsResult()
    object Failure : FetchBookingsResult()
}
