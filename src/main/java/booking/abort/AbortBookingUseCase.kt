/*
 * Logs the request, takes the booking's token from memory, calls the network abort and maps its
 * Result onto a CallOutcome.
 */
package booking.abort

import app.confirmpayment.CallError
import app.confirmpayment.CallOutcome
import app.logging.AppLogger
import app.result2.Result
import booking.BookingRepository
import booking.datasource.BookingNetworkDataSource

/** Aborts a booking whose payment was not authorized: the API server cancels it (abort-payment, with its token). */
class AbortBookingUseCase(
    private val currentBookingRepository: BookingRepository,
    private val networkDataSource: BookingNetworkDataSource,
) {
    val tag = "AbortBookingUseCase"

    suspend fun abortBooking(bookingId: String, reason: String): CallOutcome {
        AppLogger.info(tag, "abortBooking $bookingId: $reason")
        // The token is used only when the booking held in memory has this id; otherwise an empty
        // token is sent.
        val token = currentBookingRepository.current?.takeIf { it.bookingId == bookingId }?.token.orEmpty()
        // A failure's code and message pass through unchanged, and both are null when the error is
        // absent.
        return when (val result = networkDataSource.abortPayment(bookingId, token)) {
            is Result.Success -> CallOutcome.Success
            is Result.Error -> CallOutcome.Error(CallError(code = result.error?.code, message = result.error?.message))
        }
    }
}
