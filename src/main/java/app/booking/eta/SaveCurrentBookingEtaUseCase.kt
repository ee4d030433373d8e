package app.booking.eta

import app.booking.state.BookingStateHolder
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import errors.ApiError
import booking.BookingEta

class SaveCurrentBookingEtaUseCase(
    private val repository: CurrentBookingFromMemoryUseCase,
    private val bookingStore: BookingStateHolder,
) {
    suspend fun save(etaMinutes: Int?): Outcome {
        return when (val result = repository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft -> {
                val booking = result.bookingDetails

                booking.eta = etaMinutes?.let { BookingEta(it) }
                bookingStore.currentBookingRepository.update { it.eta = booking.eta }
            }

            else -> Outcome.ErrorOutcome(ApiError("Unable to fetch current booking."))
        }
    }
}
