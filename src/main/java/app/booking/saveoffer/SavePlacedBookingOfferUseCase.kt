/*
 * Attaches an offer only to an active in-memory booking, saves the whole updated booking and
 * returns EmptyOutcome. Drafts and missing bookings give an ApiError outcome without logging.
 */
package app.booking.saveoffer

import app.booking.state.BookingStateHolder
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import model.OfferItem
import bookingresult.BookingDetailsResult
import errors.ApiError

class SavePlacedBookingOfferUseCase(
    private val offerRepository: CurrentBookingFromMemoryUseCase,
    private val saveUseCase: BookingStateHolder,
) : SaveOfferUseCase {
    override suspend fun saveOffer(offer: OfferItem): Outcome {
        return when (val currentBooking = offerRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> {
                // apply changes the active booking's details object in place before that same
                // object is saved.
                val updatedBooking = currentBooking.bookingDetails.apply { this.offer = offer }
                saveUseCase.currentBookingRepository.save(updatedBooking).let { Outcome.EmptyOutcome }
            }
            else -> Outcome.ErrorOutcome(ApiError("Unable to fetch current booking offer"))
        }
    }
}
