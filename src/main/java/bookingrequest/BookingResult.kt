package bookingrequest

import errors.ApiError

/** The answer to a booking request. */
sealed class BookingResult {
    data class Success(val bookingId: String, val bookingReference: String?) : BookingResult()
    object RequiresPaymentAuthorization : BookingResult()
    object PaymentMethodRequired : BookingResult()
    object Cancelled : BookingResult()
    data class BookingFailed(val error: ApiError?) : BookingResult()
    object Pending : BookingResult()
    data class ValidationFailed(val error: ApiError?) : BookingResult()
}
