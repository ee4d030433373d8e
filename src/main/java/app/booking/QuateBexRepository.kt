package app.booking

import app.network.NetworkClient
import com.belronex.core.data.model.booking.network.PassengerLocation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The API server's passenger location of a booking (shared with its driver). */
interface PassengerLocationService {
    @PUT("v1/bookings/{id}/passenger-location")
    suspend fun sendLocation(@Path("id") bookingId: String, @Body location: PassengerLocation): Response<Unit>
}

/** Sends the passenger's live location for a booking to the API server. */
class QuateBexRepository(private val client: NetworkClient<PassengerLocationService>) {
    suspend fun sendLocation(bookingId: String, location: PassengerLocation) =
        client.safeApiCall { it.sendLocation(bookingId, location) }
}
