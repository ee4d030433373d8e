package app.booking.prebooking

import app.result2.Outcome
import app.result2.Result
import booking.BookingRepository
import bookingdate.SaveBookingDateUseCase
import bookingresult.BookingDetailsResult
import booking.memory.CurrentBookingFromMemoryUseCase
import java.time.ZonedDateTime

/** Moves the current placed prebooking to a new pickup time on the API server, then in memory. */
class UpdatePrebookingDateUseCase(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingRepository,
    private val prebookingRepository: PrebookingRepository,
) : SaveBookingDateUseCase {
    override suspend fun save(date: ZonedDateTime): Outcome {
        val booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Outcome.ErrorOutcome(null)
        return when (val result = prebookingRepository.updatePickupTime(booking.id, date)) {
            is Result.Success -> {
                bookingRepository.save(booking.copy(pickupTime = date.toInstant().toEpochMilli()))
                Outcome.EmptyOutcome
            }
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }
}
