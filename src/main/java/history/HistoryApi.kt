package history

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's ride history: the user's bookings by state (past, active, upcoming), a page at a time. */
interface HistoryApi {
    @GET("v1/bookings")
    suspend fun getBookings(
        @Query("state") state: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<BookingPageDto>

    @GET("v1/bookings/{id}")
    suspend fun getBooking(@Path("id") id: String, @Query("lang") languageCode: String): Response<BookingDto>

    @GET("v1/config/currency")
    suspend fun getCurrency(): Response<CurrencyDto>
}

class BookingPageDto(val items: List<BookingDto>?, val hasMore: Boolean)

class BookingDto(
    val id: String,
    val reference: String?,
    val status: String?,
    val prebooking: Boolean?,
    val pickupTime: String?,
    val pickup: String?,
    val dropOff: String?,
    val stops: List<String>?,
    val vehicleClass: String?,
    val canRebook: Boolean?,
    val fare: Double?,
    val bookingFee: Double?,
    val discount: Double?,
    val totalPrice: Double?,
    val driverName: String?,
    val vehicle: String?,
)

class CurrencyDto(val currencyCode: String)
