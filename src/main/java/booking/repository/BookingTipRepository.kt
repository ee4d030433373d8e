package booking.repository

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import booking.request.UpdateBookingTipRequest
import errors.ApiError
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's tip on a booking. */
interface BookingTipService {
    @PUT("v1/bookings/{id}/tip")
    suspend fun updateTip(@Path("id") id: String, @Query("lang") language: String, @Body body: TipBody): Response<Unit>
}

class TipBody(val type: String, val value: Double)

/** Sets the tip of a booking on the API server. */
class BookingTipRepository(private val client: NetworkClient<BookingTipService>) {
    suspend fun updateQuateBex(request: UpdateBookingTipRequest, language: String): Outcome {
        val amount = request.tip.amount
        val body = TipBody(amount.type?.name.orEmpty(), amount.amount ?: 0.0)
        return when (val result = client.safeApiCall { it.updateTip(request.bookingId, language, body) }) {
            is NetworkResult.Success -> Outcome.EmptyOutcome
            is NetworkResult.Failure -> Outcome.ErrorOutcome(ApiError(result.error.message))
        }
    }
}
