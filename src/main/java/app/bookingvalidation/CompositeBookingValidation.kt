/*
 * Runs the validators in list order and returns the first result that is not CancelledState.
 * Validators after that one are not called.
 */
package app.bookingvalidation

import app.result.FieldsResult
import bookingmodel.BookingDetails

class CompositeBookingValidation(
    private val validators: List<ShouldRequestValidation>,
) : ShouldRequestValidation {
    override suspend fun shouldRequest(booking: BookingDetails): FieldsResult {
        for (validator in validators) {
            val result = validator.shouldRequest(booking)
            if (result != FieldsResult.CancelledState) return result
        }
        // Reached when every validator cancels, or when the list is empty.
        return FieldsResult.CancelledState
    }
}
