/*
 * Validates trimmed booking notes and writes them into the in-memory draft booking, saving it
 * through the state holder's repository.
 */
package app.booking3

import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase
import app.result2.Outcome
import coupon.CodeValidator
import bookingresult.BookingDetailsResult

class SaveBookingNotesUseCaseImpl(
    private val notesValidator: CodeValidator,
    private val localRepository: CurrentBookingFromMemoryUseCase,
    private val remoteSource: BookingStateHolder
) {

    suspend fun save(notes: String?): Outcome {
        // Three cases return ErrorOutcome(null): null notes, trimmed text that fails validation,
        // and a current booking that is not a Draft.
        if (notes == null) return Outcome.ErrorOutcome(null)

        val trimmed = notes.trim()

        return when (notesValidator.isValid(trimmed)) {
            true -> {
                when (val result = localRepository.getCurrentBookingFromMemory()) {
                    is BookingDetailsResult.Draft -> {
                        val result1 = result.bookingDetails
                        // Sets notes on the draft's own details object, then saves that same
                        // object; the save result is replaced by EmptyOutcome.
                        result1.notes = trimmed
                        remoteSource.currentBookingRepository.save(result1).let { Outcome.EmptyOutcome }
                    }
                    else -> Outcome.ErrorOutcome(null)
                }
            }
            false -> Outcome.ErrorOutcome(null)
        }
    }
}
