package app.bookingresult

import errors.ApiError
import booking.BookingDetails

/** How placing a booking ended (the delivery order's answers). */
sealed class CreateBookingResult {
    data class ConfirmationRequired(val bookingId: String, val details: BookingDetails) : CreateBookingResult()
    object Success : CreateBookingResult()
    data class Failure(val error: ApiError?) : CreateBookingResult()
    // The other ends that the delivery order handles.
    data class ValidationFailure(val error: ApiError?) : CreateBookingResult()
    data class PaymentFailure(val error: ApiError?) : CreateBookingResult()
    data class AreaFailure(val error: ApiError?) : CreateBookingResult()
    data class TimeFailure(val error: ApiError?) : CreateBookingResult()
    object PaymentMethodMissing : CreateBookingResult()
    object Pending : CreateBookingResult()
    object Cancelled : CreateBookingResult()
}
