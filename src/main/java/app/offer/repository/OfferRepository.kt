package app.offer.repository

import app.offer.model.OfferItem
import booking.BookingRepository
import results.Outcome

/** The offer chosen for the current booking. */
class OfferRepository(private val bookingRepository: BookingRepository) {
    fun fetchOffer(id: String?): Outcome<OfferItem> =
        bookingRepository.current?.offer?.takeIf { id == null || it.id == id }?.let { Outcome.Success(it) } ?: Outcome.Failure()
}
