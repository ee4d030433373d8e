/*
 * Reports whether the booking held in memory, active or draft, carries notes, as an Outcome where
 * success is the empty outcome and both missing notes and any other booking state come back as an
 * ApiError.
 */
package app.booking.notes

import errors.ApiError
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.BookingDetails
import bookingresult.BookingDetailsResult

class HasCurrentBookingNotesUseCase(
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
) {
    suspend fun hasNotes(): Outcome {
        return when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> booking.bookingDetails.toNotesResult()
            is BookingDetailsResult.Draft -> booking.bookingDetails.toNotesResult()
            else -> Outcome.ErrorOutcome(ApiError("Failed to get current booking"))
        }
    }

    companion object {
        private fun BookingDetails.toNotesResult(): Outcome {
            // Null, empty and whitespace-only notes all count as absent.
            return if (!notes.isNullOrBlank()) Outcome.EmptyOutcome.EMPTY else Outcome.ErrorOutcome(
                ApiError("No booking notes on current booking"),
            )
        }
    }
}
