package booking.outcome

import booking.BookingDetails
import errors.ApiError

/** What placing the current booking gave: booked, a step the passenger must take first, or a failure. */
sealed class BookingOutcome {
    data class Booked(val booking: BookingDetails) : BookingOutcome()
    data class PaymentConfirmationRequired(val paymentSecret: String, val paymentMethodId: String?) : BookingOutcome()
    object NativePayRequired : BookingOutcome()
    object PaymentMethodRequired : BookingOutcome()
    object CustomFieldsRequired : BookingOutcome()
    object FlightInfoRequired : BookingOutcome()
    data class InvalidCustomFields(val error: ApiError?) : BookingOutcome()
    data class Failure(val error: ApiError?) : BookingOutcome()
}
