/*
 * Returns DoneState when the booking has no payment method type and CancelledState whenever one is
 * set.
 */
package app.bookingvalidation

import app.result.FieldsResult
import bookingmodel.BookingDetails

class PaymentPresenceValidation : ShouldRequestValidation {
    override suspend fun shouldRequest(booking: BookingDetails): FieldsResult {
        if (booking.paymentMethodType == null) return FieldsResult.DoneState
        return FieldsResult.CancelledState
    }
}
