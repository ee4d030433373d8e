package customfields

import telemetry.SentryHelper
import app.booking.state.BookingStateHolder
import apierror.ApiError
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import customfield.CustomFields

class SaveCustomFieldsUseCaseImpl(
    private val bookingService: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder,
    private val fieldValidator: SentryHelper
) {

    /**
     * Saves custom fields to current booking
     */
    suspend fun saveCustomFields(customFields: CustomFields): Outcome? {
        return when (val callout = bookingService.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Error -> {
                if(fieldValidator.isValidEventList(customFields)) {
                    val booking = callout.booking
                    booking.customFields = customFields
                    bookingRepository.store.saveBooking(booking)
                } else {
                    return Outcome.ErrorOutcome(ApiError("Error validating fields"))
                }

            }
            else -> {
                Outcome.ErrorOutcome(ApiError("Unable to save custom fields for current booking"))
            }
        }
    }
}
