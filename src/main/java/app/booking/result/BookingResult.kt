/*
 * Lists what placing a booking can end in, as a sealed hierarchy, so a when over a BookingResult
 * must handle every case or use else. Confirmed carries the booking details.
 * PaymentAuthorizationRequired carries a message and a code. The Requires objects carry nothing,
 * and every error case holds an ApiError that may be null.
 */
package app.booking.result

import booking.BookingDetails
import errors.ApiError

/** What placing the current booking from the offer screen gave (CreateBookingUseCaseImpl.createBooking). */
sealed class BookingResult {
    /**
     * This is the only case that holds the placed booking.
     */
    data class Confirmed(val booking: BookingDetails) : BookingResult()
    data class PaymentAuthorizationRequired(val message: String, val code: String) : BookingResult()
    /**
     * The Requires cases are singletons with no data, so match them with is or by identity.
     */
    object RequiresNativePay : BookingResult()
    object RequiresPaymentMethod : BookingResult()
    object RequiresPaymentMethodUpdate : BookingResult()
    object RequiresCustomFields : BookingResult()
    object RequiresFlightInfo : BookingResult()
    data class CustomFieldsError(val error: ApiError?) : BookingResult()
    data class DateValidationError(val error: ApiError?) : BookingResult()
    data class CountValidationError(val error: ApiError?) : BookingResult()
    data class CouponValidationError(val error: ApiError?) : BookingResult()
    data class FullyBooked(val error: ApiError?) : BookingResult()
    data class DispatchError(val error: ApiError?) : BookingResult()
    data class NoDriverAvailable(val error: ApiError?) : BookingResult()
    data class DuplicateBooking(val error: ApiError?) : BookingResult()
    data class DuplicateNotAcknowledged(val error: ApiError?) : BookingResult()
    data class TravelRulesError(val error: ApiError?) : BookingResult()
    data class NoCashAllowed(val error: ApiError?) : BookingResult()
    data class PaymentMethodNotAllowed(val error: ApiError?) : BookingResult()
    /**
     * Failure is the general catch-all, separate from the named error cases above.
     */
    data class Failure(val error: ApiError?) : BookingResult()
}
