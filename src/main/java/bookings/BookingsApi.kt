package bookings

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The API server's list of the user's bookings in some states, ordered and filtered by completion date. */
interface BookingsApi {
    @GET("v1/bookings")
    suspend fun getBookings(
        @Query("page") page: Int,
        @Query("state") state: String,
        @Query("size") size: Int,
        @Query("orderBy") orderBy: String,
        @Query("completedAfter") completedAfter: String,
        @Query("lang") language: String,
    ): Response<BookingsPageDto>
}

class BookingsPageDto(val items: List<BookingsItemDto>?)

/** A listed booking: its id, pickup time and, once the passenger rated it, its stars. */
class BookingsItemDto(val id: String, val pickupTime: String?, val rating: Float?)
