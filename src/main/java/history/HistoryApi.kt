package history

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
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
    // The details: the state, the other fees, the promotion's name, tip, payment method and note.
    val state: String? = null,
    val additionalFees: Double? = null,
    val cancellationFee: Double? = null,
    val noShowFee: Double? = null,
    val promotion: String? = null,
    val tip: Double? = null,
    val paymentMethod: PaymentMethodTypeV2? = null,
    val paymentMethodId: String? = null, // the card the ride was paid with
    val paymentMethodName: String? = null, // its name ("Visa 4242")
    val note: String? = null,
    val flightInfo: com.belronex.core.data.model.booking.network.BookingFlightInfo? = null, // the passenger's flight, as the booking request sends it
    val fleet: String? = null, // the fleet booked, by name and id, and the route it is priced on (the prebooking's vehicle list)
    val fleetId: String? = null,
    val route: BookingRouteDto? = null,
)

class BookingRouteDto(val origin: geo.GeoPoint?, val destination: geo.GeoPoint?)

class CurrencyDto(val currencyCode: String)
