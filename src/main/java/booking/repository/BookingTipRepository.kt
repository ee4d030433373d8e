package booking.repository

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import booking.TripPhase
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import model.PaymentRequest
import booking.request.UpdateBookingTipRequest
import errors.ApiError
import booking.mapper.toApiError
import retrofit2.Response
import app.tip2.DomainProcessTipRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's tip on a booking. */
interface BookingTipService {
    @PUT("v1/bookings/{id}/tip")
    suspend fun updateTip(@Path("id") id: String, @Query("lang") language: String, @Body body: TipBody): Response<Unit>

    // The user's booking confirmed, in the user's language.
    @POST("v1/bookings/{id}/confirm")
    suspend fun confirmBooking(@Path("id") id: String, @Query("lang") language: String): Response<ConfirmBookingResponse>

    @POST("v1/bookings/{id}/tip-payment")
    suspend fun payTip(@Path("id") id: String, @Query("lang") language: String, @Body body: TipPaymentBody): Response<Unit>
}

class TipBody(val type: String, val value: Double)

class TipPaymentBody(val type: String, val value: Double, val paymentMethodId: String)

/**
 * Sets the tip of a booking on the API server; set, it is the current booking's too (as the first commit's repository is
 * given the current booking's: CalendarEventFactory), so the tip sheet opened again starts from it.
 */
class BookingTipRepository(private val client: NetworkClient<BookingTipService>, private val currentBooking: booking.BookingRepository) {
    suspend fun updateQuateBex(request: UpdateBookingTipRequest, language: String): Outcome {
        val amount = request.tip.amount
        val body = TipBody(amount.type?.name.orEmpty(), amount.amount ?: 0.0)
        return when (val result = client.safeApiCall { it.updateTip(request.bookingId, language, body) }) {
            is NetworkResult.Success -> Outcome.EmptyOutcome.also {
                currentBooking.current?.takeIf { it.bookingId == request.bookingId }
                    ?.let { currentBooking.save(it.copy(paymentAmount = booking.BookingPaymentAmount(amount))) }
            }
            is NetworkResult.Failure -> Outcome.ErrorOutcome(ApiError(result.error.message))
        }
    }

    // The booking confirmed on the API server after its payment (LocalizedBookingUseCase, LocalizedQuoteUseCase): its new phase.
    suspend fun fetchLocalizedBooking(request: PaymentRequest, language: String): Result<TripPhase> =
        when (val result = client.safeApiCall { it.confirmBooking(request.bookingId, language) }) {
            is NetworkResult.Success -> result.data?.status
                ?.let { status -> TripPhase.values().firstOrNull { it.name == status } }
                ?.let { Result.Success(it) }
                ?: Result.Error(ApiError("Unexpected booking status: ${result.data?.status}"))
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }

    suspend fun fetchQuote(request: PaymentRequest, language: String) = fetchLocalizedBooking(request, language)

    suspend fun fetchLocalizedQuote(request: PaymentRequest, language: String) = fetchLocalizedBooking(request, language)

    /** The tip after the ride, paid with the user's card [creditCardId] (the processor may decline it). */
    suspend fun processTip(payment: DomainProcessTipRequest, creditCardId: String, language: String): Result<Any> {
        val amount = payment.tip.amount
        val body = TipPaymentBody(amount.type?.name.orEmpty(), amount.amount ?: 0.0, creditCardId)
        return when (val result = client.safeApiCall { it.payTip(payment.bookingId, language, body) }) {
            is NetworkResult.Success -> Result.Success(Unit)
            is NetworkResult.Failure -> Result.Error(result.error.toApiError()) // the server's error code too (a declined card's)
        }
    }
}
