/*
 * Looks up the offer held by the repository's current booking and wraps it as an Outcome.
 */
package app.currentoffer

import app.offer.OfferItem
import booking.BookingRepository
import results.Outcome

/** The offer that the current booking holds. */
class FetchCurrentOfferUseCase(private val bookingRepository: BookingRepository) {
    /**
     * A null bookingId accepts any current booking. A mismatched id, no current booking or no
     * offer gives Failure.
     */
    suspend operator fun invoke(bookingId: String?): Outcome<OfferItem> =
        bookingRepository.current?.takeIf { bookingId == null || it.id == bookingId }?.offer
            ?.let { Outcome.Success(it) } ?: Outcome.Failure()
}
