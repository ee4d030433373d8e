package app.booking.notes

import app.error.ApiError
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.model.BookingDetails
import booking.result.BookingDetailsResult

class HasCurrentBookingNotesUseCase(
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
) {
    suspend fun hasNotes(): Outcome {
        return when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Error -> booking.booking.toNotesResult()
            is BookingDetailsResult.Loaded -> booking.booking.toNotesResult()
            else -> Outcome.ErrorOutcome(ApiError("Failed to get current booking"))
        }
    }

    companion object {
        private fun BookingDetails.toNotesResult(): Outcome {
            return if (notes != null && !notes.isBlank()) Outcome.EmptyOutcome.EMPTY else Outcome.ErrorOutcome(
                ApiError("No booking notes on current booking"),
            )
        }
    }
}
