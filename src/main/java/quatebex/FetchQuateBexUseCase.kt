package quatebex

import money.MonetaryAmountInput
import apierror.ApiError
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
    override suspend fun fetchTip(ignoreCache: Boolean): Result<MonetaryAmountInput> {
        return when (val callout = bookingService.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Loaded -> {
                callout.booking.tip?.let {
                    Result.Success(it)
                } ?: Result.Error(ApiError("Failed to get current booking tip"))
            }
            is BookingDetailsResult.Error, BookingDetailsResult.Empty -> {
                Result.Error(ApiError("Booking is not yet placed, unable to get tip"))
            }
        }
    }

}
