package app.booking.prebooking

import app.result2.Outcome
import app.result2.Result
import booking.BookingOffer
import booking.BookingRepository
import bookingresult.BookingDetailsResult
import booking.memory.CurrentBookingFromMemoryUseCase

/** Gives the current placed prebooking the vehicle of the chosen offer on the API server, then in memory. */
class UpdatePrebookingVehicleUseCase(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingRepository,
    private val prebookingRepository: PrebookingRepository,
) {
    suspend fun save(offer: BookingOffer): Outcome {
        val booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Outcome.ErrorOutcome(null)
        return when (val result = prebookingRepository.updateFleet(booking.id, offer.fleetId ?: offer.id)) {
            is Result.Success -> {
                bookingRepository.save(booking.copy(offer = offer))
                Outcome.EmptyOutcome
            }
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }
}
