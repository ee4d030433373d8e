package app.offer.repository

import app.network.NetworkResult
import app.offer.model.OfferItem
import booking.BookingRepository
import results.Outcome

/** The offer chosen for the current booking: the one it keeps, or else the first of the fleets' offers for it. */
class OfferRepository(private val bookingRepository: BookingRepository, private val offers: offers.OfferRepository) {
    suspend fun fetchOffer(id: String?): Outcome<OfferItem> {
        bookingRepository.current?.offer?.takeIf { id == null || it.id == id }?.let { return Outcome.Success(it) }
        val fetched = (offers.fetchFleets() as? NetworkResult.Success)?.data?.fleets.orEmpty().flatMap { it.offers }
        return fetched.firstOrNull { id == null || it.id == id }?.let { Outcome.Success(it) } ?: Outcome.Failure()
    }
}
