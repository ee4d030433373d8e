package app.remotesync

import app.network.NetworkClient
import app.network.NetworkResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The API server's cancellation of a booking, with the passenger's reason (an empty body: none). */
interface RideCancellationService {
    @POST("v1/bookings/{id}/cancel")
    suspend fun cancel(@Path("id") bookingId: String, @Body reason: Any): Response<Unit>
}

/** Cancels the booking on the API server with the reason. */
class RemoteSyncApi(private val client: NetworkClient<RideCancellationService>) {
    suspend fun syncData(bookingId: String, reason: Any): NetworkResult<Unit> = client.safeApiCall { it.cancel(bookingId, reason) }
}
