/*
 * Decides whether custom fields should be requested for a booking. It cancels early when the
 * booking already carries custom fields or has no payment method type. Otherwise it fetches the
 * field definitions from the repository. A non-empty fetch ends in IdleState or CancelledState,
 * and a failed fetch becomes a CustomFieldsError wrapping an ApiError.
 */
package app.bookingvalidation

import errors.ApiError
import app.result.FieldsResult
import app.result2.Result
import bookingmodel.BookingDetails
import customfields.CustomFieldsRepository
import fieldpolicy.CustomFieldsPolicy

class CustomFieldsValidation(
    private val customFieldsRepository: CustomFieldsRepository,
    private val customFieldsPolicy: CustomFieldsPolicy,
) : ShouldRequestValidation {
    override suspend fun shouldRequest(booking: BookingDetails): FieldsResult {
        if (booking.customFields != null) {
            return FieldsResult.CancelledState
        }
        val paymentMethod = booking.paymentMethodType
        if (paymentMethod == null) {
            return FieldsResult.CancelledState
        }

        return when (val result = customFieldsRepository.getCustomFields()) {
            is Result.Success -> {
                // An empty definition list means there is nothing to request.
                if (result.data.customFields.isEmpty()) {
                    FieldsResult.CancelledState
                } else {
                    // When booking.customFields is null, the elvis returns IdleState without
                    // calling the policy. Otherwise a false from hasSentReceivedCustomFields gives
                    // IdleState and a true gives CancelledState.
                    if (!customFieldsPolicy.hasSentReceivedCustomFields(
                            booking.customFields ?: return FieldsResult.IdleState
                        )
                    ) {
                        FieldsResult.IdleState
                    } else {
                        FieldsResult.CancelledState
                    }
                }
            }
            is Result.Error -> FieldsResult.CustomFieldsError(
                ApiError(description = "Unable to fetch custom fields"),
            )
        }
    }
}
