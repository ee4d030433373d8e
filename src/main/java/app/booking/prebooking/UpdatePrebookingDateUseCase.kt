/*
 * Reschedules the placed prebooking held in memory. save asks the repository to change its pickup
 * time by booking id. Only when that succeeds does it hand the date to the placed-booking saver,
 * and it returns that saver's outcome.
 */
package app.booking.prebooking

import app.result2.Outcome
import app.result2.Result
import bookingdate.SaveBookingDateUseCase
import bookingdate.SavePlacedBookingDateUseCase
import bookingresult.BookingDetailsResult
import booking.memory.CurrentBookingFromMemoryUseCase
import java.time.ZonedDateTime

/** Moves the current placed prebooking to a new pickup time on the API server, then in memory (the first commit's SavePlacedBookingDateUseCase). */
class UpdatePrebookingDateUseCase(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val savePlacedBookingDate: SavePlacedBookingDateUseCase,
    private val prebookingRepository: PrebookingRepository,
) : SaveBookingDateUseCase {
    override suspend fun save(date: ZonedDateTime): Outcome {
        // If the booking is not Active, or has no details, save returns an error outcome with no
        // ApiError and sends no request.
        val booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Outcome.ErrorOutcome(null)
        // A repository error becomes the returned outcome, and the date in memory is left as it
        // was.
        return when (val result = prebookingRepository.updatePickupTime(booking.id, date)) {
            is Result.Success -> savePlacedBookingDate.save(date)
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }
}
