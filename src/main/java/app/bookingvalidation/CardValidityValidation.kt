/*
 * Returns DoneState only when the booking's payment method is a DomainCard that fails isValid. Any
 * other method, including null, gives CancelledState.
 */
package app.bookingvalidation

import app.result.FieldsResult
import bookingmodel.BookingDetails
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

class CardValidityValidation : ShouldRequestValidation {
    override suspend fun shouldRequest(booking: BookingDetails): FieldsResult {
        val paymentMethod = booking.paymentMethod
        if (paymentMethod is DomainCard && !paymentMethod.isValid()) return FieldsResult.DoneState
        return FieldsResult.CancelledState
    }
}
