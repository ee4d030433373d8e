package app.booking.prebooking

import app.result2.Outcome
import app.result2.Result
import booking.BookingOffer
import app.booking.saveoffer.SavePlacedBookingOfferUseCase
import bookingresult.BookingDetailsResult
import booking.memory.CurrentBookingFromMemoryUseCase

/** Gives the current placed prebooking the vehicle of the chosen offer on the API server, then in memory (the first commit's SavePlacedBookingOfferUseCase). */
class UpdatePrebookingVehicleUseCase(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val savePlacedBookingOffer: SavePlacedBookingOfferUseCase,
    private val prebookingRepository: PrebookingRepository,
) {
    suspend fun save(offer: BookingOffer): Outcome {
        val booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Outcome.ErrorOutcome(null)
        return when (val result = prebookingRepository.updateFleet(booking.id, offer.fleetId ?: offer.id)) {
            is Result.Success -> savePlacedBookingOffer.saveOffer(offer)
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }
}
