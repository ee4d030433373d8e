/*
 * Reads the driver notes from the booking held in memory.
 */
package lanrenex

import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import errors.ApiError

/** The current booking's notes for the driver, to edit them. */
class LoadNotesUseCase(private val currentBooking: CurrentBookingFromMemoryUseCase) {
    /**
     * Draft and Active bookings give their notes, with missing notes as an empty string, and any
     * other result is an Error.
     */
    suspend operator fun invoke(): Result<String> = when (val booking = currentBooking.getCurrentBookingFromMemory()) {
        is BookingDetailsResult.Draft -> Result.Success(booking.bookingDetails.notes.orEmpty())
        is BookingDetailsResult.Active -> Result.Success(booking.bookingDetails.notes.orEmpty())
        else -> Result.Error(ApiError("No current booking"))
    }
}
