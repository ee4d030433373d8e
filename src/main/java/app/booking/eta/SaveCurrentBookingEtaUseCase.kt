/*
 * Sets or clears the ETA on the current in-memory booking, whether draft or active, and copies the
 * same value into the booking state holder's repository; any other result from memory yields an
 * error outcome.
 */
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
            is BookingDetailsResult.Draft, is BookingDetailsResult.Active -> {
                val booking = (result as? BookingDetailsResult.Draft)?.bookingDetails ?: (result as BookingDetailsResult.Active).bookingDetails

                // A null etaMinutes clears any ETA already set instead of keeping it.
                booking.eta = etaMinutes?.let { BookingEta(it) }
                bookingStore.currentBookingRepository.update { it.eta = booking.eta }
            }

            else -> Outcome.ErrorOutcome(ApiError("Unable to fetch current booking."))
        }
    }
}
