package payment

import app.driverdata.RideApi
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.ThrowableMapper
import errors.ApiError

/** Reads a booking on the API server for its payment: whether it was cancelled. */
class GetPaymentMethodUseCase(private val api: NetworkClient<RideApi>) {
    suspend fun getBookingDetails(bookingId: String): Result<BookingPaymentDetails> =
        when (val result = api.safeApiCall { it.getRide(bookingId) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(BookingPaymentDetails(it.id, it.status.takeIf { s -> s == "CANCELLED" })) }
                ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(ThrowableMapper.toApiError(result.error))
        }
}

/** A booking as its payment sees it: its cancellation (the status that cancelled it), if any. */
data class BookingPaymentDetails(val id: String, val cancellation: String?)
