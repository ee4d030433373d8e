package app.booking.prebooking

import app.result2.Result
import booking.BookingDetails
import errors.ApiError

/** Whether the prebooking's new payment method must be authorized, with the server's token for it. */
data class PaymentMethodChange(val requiresAuthorization: Boolean, val token: String)

/** Moves a prebooking to another payment method: the API server stand-in serves no such change, so it is refused. */
class PaymentMethodChangeUseCase {
    suspend operator fun invoke(booking: BookingDetails): Result<PaymentMethodChange> =
        Result.Error(ApiError("The payment method of booking ${booking.bookingId} can't be changed"))
}
