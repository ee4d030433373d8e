package app.booking3

import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase
import app.result2.Outcome
import app.ui.util.ObjectFactory
import booking.details.BookingDetailsResult

class SaveBookingNotesUseCaseImpl(
    private val notesValidator: ObjectFactory,
    private val localRepository: CurrentBookingFromMemoryUseCase,
    private val remoteSource: BookingStateHolder
) {

    suspend fun save(notes: String?): Outcome {
        if (notes == null) return Outcome.ErrorOutcome(null)

        val trimmed = notes.trim()

        return when (notesValidator.isValid(trimmed)) {
            true -> {
                when (val result = localRepository.getCurrentBookingFromMemory()) {
                    is BookingDetailsResult.Error -> {
                        val result1 = result.details
                        result1.notes = trimmed
                        remoteSource.save(result1)
                    }
                    else -> Outcome.ErrorOutcome(null)
                }
            }
            false -> Outcome.ErrorOutcome(null)
        }
    }
}
