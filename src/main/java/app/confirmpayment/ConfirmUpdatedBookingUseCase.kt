package app.confirmpayment

import app.result2.Result
import booking.BookingRepository
import booking.datasource.BookingNetworkDataSource
import model.PaymentRequest

/** Confirms on the API server a booking whose payment method was changed, with the current booking's token. */
class ConfirmUpdatedBookingUseCase(
    private val currentBookingRepository: BookingRepository,
    private val networkDataSource: BookingNetworkDataSource,
) {
    suspend fun fetchLocalizedQuote(request: PaymentRequest): CallOutcome {
        val token = currentBookingRepository.current?.takeIf { it.bookingId == request.bookingId }?.token.orEmpty()
        return when (val result = networkDataSource.confirmBooking(request.bookingId, token)) {
            is Result.Success -> CallOutcome.Success
            is Result.Error -> CallOutcome.Error(CallError(code = result.error?.code, message = result.error?.message))
        }
    }
}
