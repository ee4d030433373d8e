/*
 * Reads the current booking from the repository and sorts it by state. A non-null bookingId makes
 * it Active and a null one makes it Draft. Any repository error is logged as a warning and
 * reported as NoBooking instead of being passed on.
 */
package booking.memory

import app.insets.tag
import app.logging.AppLogger
import app.result2.Result
import booking.BookingRepository
import bookingresult.BookingDetailsResult

class CurrentBookingFromMemoryUseCase(val currentBookingRepository: BookingRepository) {

    suspend fun getCurrentBookingFromMemory(): BookingDetailsResult = when (val bookingResult = currentBookingRepository.getCurrentBooking()) {
        is Result.Success -> {
            val bookingDetails = bookingResult.data
            // A booking without an id has not been placed yet
            if (bookingDetails.bookingId != null) {
                BookingDetailsResult.Active(bookingDetails)
            } else {
                BookingDetailsResult.Draft(bookingDetails)
            }
        }
        is Result.Error -> {
            AppLogger.warning(
                tag(),
                4,
                true,
                "Booking not found in memory",
                null
            )
            // Callers get no error detail, only the NoBooking state.
            BookingDetailsResult.NoBooking
        }
    }
}
