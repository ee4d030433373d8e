/*
 * Produces the selectable tip amounts from the booking held in memory rather than from the tip
 * repository. Active and draft bookings take the same path, and having no booking yields an error.
 * getTipFromBooking follows the booking's payment amount to its type and passes that type to the
 * factory, replacing any factory error with a fixed ApiError.
 */
package domain.usecase.tip

import booking.memory.CurrentBookingFromMemoryUseCase
import booking.BookingDetails
import bookingresult.BookingDetailsResult
import errors.ApiError
import tip.MonetaryAmountInput
import tipvalues.TipValuesFactory as ElnoViaTipValuesFactory

class FetchElnoViaTipValuesUseCase(
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
    private val tipValuesFactory: ElnoViaTipValuesFactory
) : FetchTipsUseCase {

    override suspend fun fetchTips(): app.result2.Result<List<MonetaryAmountInput>> {
        return when (val result = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> {
                getTipFromBooking(result.bookingDetails)
            }

            is BookingDetailsResult.Draft -> {
                getTipFromBooking(result.bookingDetails)
            }

            is BookingDetailsResult.NoBooking -> {
                app.result2.Result.Error(ApiError("Could not fetch current booking"))
            }
        }
    }

    suspend fun getTipFromBooking(bookingDetails: BookingDetails): app.result2.Result<List<MonetaryAmountInput>> {
        // If the payment amount, its amount or its type is null, the let block is skipped and
        // control falls through to the "No booking tip set" error below.
        bookingDetails.paymentAmount?.amount?.type?.let {
            return when (val tipValues = tipValuesFactory.getTipValuesForTipType(it)) {
                is app.result2.Result.Success -> tipValues
                is app.result2.Result.Error -> app.result2.Result.Error(ApiError("Problem fetching tip options"))
            }
        }
        return app.result2.Result.Error(ApiError("No booking tip set"))
    }
}
