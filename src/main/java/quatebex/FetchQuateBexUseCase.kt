/*
 * Supplies a tip amount for the offer fetcher by reading the payment amount of the booking held in
 * memory, and succeeds only for an active booking.
 */
package quatebex

import tip.MonetaryAmountInput
import errors.ApiError
import app.booking.offerfetch.OfferFetcher
import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult

class FetchQuateBexUseCase(
    private val bookingService: CurrentBookingFromMemoryUseCase
) : OfferFetcher<MonetaryAmountInput> {

    /**
     * Get booking tip
     */
    override suspend fun fetchOffer(ignoreCache: Boolean): Result<MonetaryAmountInput> {
        return when (val callout = bookingService.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> {
                // An active booking with no payment amount yields an error, not an empty success.
                callout.bookingDetails.paymentAmount?.let { MonetaryAmountInput(it.amount) }?.let {
                    Result.Success(it)
                } ?: Result.Error(ApiError("Failed to get current booking tip"))
            }
            is BookingDetailsResult.Draft, BookingDetailsResult.NoBooking -> {
                Result.Error(ApiError("Booking is not yet placed, unable to get tip"))
            }
        }
    }

}
