package bookingrequest

import errors.ApiError

/** The answer to a booking request. */
sealed class BookingResult {
    data class Success(val bookingId: String, val bookingReference: String?) : BookingResult()
    /** Paid by card: the card processor must authorize the payment, by the server's client secret, before the booking is confirmed. */
    data class RequiresPaymentAuthorization(val authorizationClientSecret: String, val authorizationPaymentMethodId: String) : BookingResult()
    object PaymentMethodRequired : BookingResult()
    object Cancelled : BookingResult()
    data class BookingFailed(val error: ApiError?) : BookingResult()
    object Pending : BookingResult()
    data class ValidationFailed(val error: ApiError?) : BookingResult()
}
