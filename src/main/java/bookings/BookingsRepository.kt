package bookings

import app.network.NetworkClient
import app.network.NetworkResult
import booking.BookingDetails
import java.time.ZonedDateTime

/** The user's bookings from the API server: a page of those in [states], as the unrated ride's card asks for them. */
class BookingsRepository(private val client: NetworkClient<BookingsApi>) {

    suspend fun fetchBookings(
        items: Int,
        states: List<String>,
        pages: Int,
        orderBy: String,
        completedDate: String,
        language: String,
    ): FetchBookingsResult =
        when (val result = client.safeApiCall { it.getBookings(items, states.joinToString(","), pages, orderBy, completedDate, language) }) {
            is NetworkResult.Success -> FetchBookingsResult.Success(result.data?.items.orEmpty().map { item ->
                BookingDetails(
                    bookingId = item.id,
                    pickupTime = item.pickupTime?.let { ZonedDateTime.parse(it).toInstant().toEpochMilli() },
                ).apply { rating = item.rating }
            })
            is NetworkResult.Failure -> FetchBookingsResult.Failure
        }
}
