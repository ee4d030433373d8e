/*
 * Reads the current booking from memory and returns its garriNia card content as a Success,
 * whether the booking is active or a draft.
 */
package app.garrinia

import errors.ApiError
import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingmodel.CardContent
import bookingresult.BookingDetailsResult

class GetGarriNiaUseCaseImpl(
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
) {

    /**
     * Get current waiting type from current booking
     *
     * @return Result containing waiting type card if available
     */
    suspend fun getGarriNia(): Result<CardContent> {
        val details = bookingRepository.getCurrentBookingFromMemory()

        // Active and Draft are handled alike, and NoBooking contributes null.
        val garriNia = when (details) {
            is BookingDetailsResult.Active -> details.bookingDetails.garriNia
            is BookingDetailsResult.Draft -> details.bookingDetails.garriNia
            is BookingDetailsResult.NoBooking -> null
        }

        // NoBooking and a booking whose garriNia is null both end in the same Error, so callers
        // cannot tell them apart.
        return when {
            garriNia != null -> Result.Success(garriNia)
            else -> Result.Error(ApiError("No waiting type available for current booking"))
        }
    }
}
