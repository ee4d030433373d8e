package app.booking.prebooking

import history.BookingDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The API server's prebookings: an upcoming booking changed (its pickup time). */
interface PrebookingApi {
    @PUT("v1/bookings/{id}")
    suspend fun updatePrebooking(@Path("id") bookingId: String, @Body body: PrebookingUpdate): Response<BookingDto>
}

/** The change asked for: the new pickup time (ISO date-time with its offset), the new vehicle's fleet, the new destination or pickup, the flight (as a booking request sends it), the stops. */
class PrebookingUpdate(val pickupTime: String?, val fleetId: String? = null, val dropOff: String? = null, val pickup: String? = null, val bookingProperties: com.belronex.core.data.model.booking.network.BookingProperties? = null, val stops: List<String?>? = null)
