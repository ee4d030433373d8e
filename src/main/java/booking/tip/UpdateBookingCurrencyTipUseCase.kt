/*
 * Applies a fixed-currency tip to the booking held in memory. It reads the current booking, and
 * accepts only an active booking that has an id. It checks the amount against the limits, then
 * sends an update request tagged with the device language to the tip repository.
 */
package booking.tip

import tip.MonetaryAmountInput
import booking.request.UpdateBookingTipRequest
import booking.repository.BookingTipRepository
import errors.ApiError
import app.conversion.ValueConverter
import app.result2.Outcome
import app.result2.Outcome.ErrorOutcome
import booking.memory.CurrentBookingFromMemoryUseCase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import coupon.AmountLimits
import bookingresult.BookingDetailsResult
import monetary.MonetaryAmountType
import java.util.Locale

class UpdateBookingCurrencyTipUseCase(
    private val tipValidator: AmountLimits,
    private val quateBexRepository: BookingTipRepository,
    private val bookingProvider: CurrentBookingFromMemoryUseCase
) : ValueConverter {
    override suspend fun convert(value: Double): Outcome {
        // The language code is read from the default locale on every call and sent with the
        // request.
        val language = Locale.getDefault().language
        return when (val currentBooking = bookingProvider.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Draft, BookingDetailsResult.NoBooking ->
                ErrorOutcome(ApiError("Unable to update booking tip yet"))
            is BookingDetailsResult.Active -> {
                // An active booking with no id ends the call early with an error, and no request
                // is sent.
                val bookingId = currentBooking.bookingDetails.bookingId
                    ?: return ErrorOutcome(ApiError("Missing booking id"))
                // The full double is checked here, so 12.5 is checked as 12.5.
                if (tipValidator.isValidAmount(value)) {
                    val amount = DomainMonetaryAmount(MonetaryAmountType.CURRENCY, value)
                    val request =
                        UpdateBookingTipRequest(bookingId, MonetaryAmountInput(amount))
                    quateBexRepository.updateQuateBex(request, language)
                } else {
                    ErrorOutcome(ApiError("Failed to update booking percentage tip"))
                }
            }
        }
    }
}
