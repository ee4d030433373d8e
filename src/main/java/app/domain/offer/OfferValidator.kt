package app.domain.offer

import app.result2.Result
import booking.BookingOffer
import booking.BookingRepository
import errors.ApiError

/** The offer chosen for the booking being made, if one is. */
class OfferValidator(private val bookingRepository: BookingRepository) {
    fun execute(offerId: String?): Result<BookingOffer> =
        bookingRepository.current?.offer?.takeIf { offerId == null || it.id == offerId }?.let { Result.Success(it) }
            ?: Result.Error(ApiError("No offer is chosen for the booking."))
}
