package app.booking.eta

import app.booking.state.BookingStateHolder
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import customfields.ApiError
import eta.BookingEta

class SaveCurrentBookingEtaUseCase(
    private val repository: CurrentBookingFromMemoryUseCase,
    private val bookingStore: BookingStateHolder,
) {
    suspend fun save(etaMinutes: Int?): Outcome<Unit> {
        return when (val result = repository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Success -> {
                val booking = result.booking

                booking.eta = etaMinutes?.let { BookingEta(it) }
                bookingStore.currentBookingRepository.updateBooking(booking)
            }

            else -> Outcome.ErrorOutcome(ApiError("Unable to fetch current booking."))
        }
    }
}
