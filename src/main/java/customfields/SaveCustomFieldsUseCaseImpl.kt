/*
 * Validates custom fields and writes them onto the in-memory booking, but only while that booking
 * is a draft. The updated booking goes to the state holder's repository, and that call's result
 * becomes the Outcome.
 */
package customfields

import fieldpolicy.CustomFieldsPolicy
import app.booking.state.BookingStateHolder
import errors.ApiError
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import customfield.CustomFields

class SaveCustomFieldsUseCaseImpl(
    private val bookingService: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder,
    private val fieldValidator: CustomFieldsPolicy
) {

    /**
     * Saves custom fields to current booking
     */
    suspend fun saveCustomFields(customFields: CustomFields): Outcome {
        return when (val callout = bookingService.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft -> {
                // Invalid fields return early, so the booking is left untouched.
                if(fieldValidator.isValidEventList(customFields)) {
                    val booking = callout.bookingDetails
                    // The draft's booking object is changed before it is passed on for the update.
                    booking.customFields = customFields
                    bookingRepository.currentBookingRepository.updateBooking(booking)
                } else {
                    return Outcome.ErrorOutcome(ApiError("Error validating fields"))
                }

            }
            else -> {
                // Any booking that is not a draft is rejected without validation.
                Outcome.ErrorOutcome(ApiError("Unable to save custom fields for current booking"))
            }
        }
    }
}
