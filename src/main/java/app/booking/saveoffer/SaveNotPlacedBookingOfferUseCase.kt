/*
 * Stores an offer on the in-memory booking only while it is still a draft. An active booking or a
 * missing booking is logged and returned as an ApiError outcome. Calling invoke with null clears
 * the offer on a draft instead.
 */
package app.booking.saveoffer

import app.booking.state.BookingStateHolder
import app.insets.LogTag
import app.logging.AppLogger
import app.result2.Outcome
import booking.memory.CurrentBookingFromMemoryUseCase
import model.OfferItem
import bookingresult.BookingDetailsResult
import errors.ApiError

class SaveNotPlacedBookingOfferUseCase(
    private val offerRepository: CurrentBookingFromMemoryUseCase,
    private val saveUseCase: BookingStateHolder,
) : SaveOfferUseCase {
    override suspend fun saveOffer(offer: OfferItem): Outcome {
        return when (val currentBooking = offerRepository.getCurrentBookingFromMemory()) {
            // An already placed booking must not take this offer
            is BookingDetailsResult.Active -> {
                AppLogger.errorOptional(LogTag.of(this), "Unable to save offer for placed booking")
                Outcome.ErrorOutcome(ApiError("Unable to save offer for placed booking"))
            }
            is BookingDetailsResult.Draft -> {
                // apply changes the draft's own bookingDetails object, and update then copies that
                // offer onto the repository's current booking. The Outcome returned is whatever
                // update returns.
                val updatedBooking = currentBooking.bookingDetails.apply { this.offer = offer }
                saveUseCase.currentBookingRepository.update { it.offer = updatedBooking.offer }
            }
            else -> {
                AppLogger.errorOptional(LogTag.of(this), "Unable to fetch current booking offer")
                Outcome.ErrorOutcome(ApiError("Unable to fetch current booking offer"))
            }
        }
    }

    /** Saves [offer] on the current booking, or clears the booking's offer (the offer screen left). */
    suspend operator fun invoke(offer: OfferItem?): Outcome = if (offer != null) saveOffer(offer) else
        when (val currentBooking = offerRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft -> saveUseCase.currentBookingRepository.save(currentBooking.bookingDetails.apply { this.offer = null }).let { Outcome.EmptyOutcome }
            else -> Outcome.EmptyOutcome
        }
}
