package app.confirmpayment

import app.booking.LocalizedQuoteUseCase
import app.result2.Result
import model.PaymentRequest

/** Confirms on the API server a booking whose payment method was changed (LocalizedQuoteUseCase), as a payment step's outcome. */
class ConfirmUpdatedBookingUseCase(private val localizedQuoteUseCase: LocalizedQuoteUseCase) {
    suspend fun fetchLocalizedQuote(request: PaymentRequest): CallOutcome =
        when (val result = localizedQuoteUseCase.fetchLocalizedQuote(request)) {
            is Result.Success -> CallOutcome.Success
            is Result.Error -> CallOutcome.Error(CallError(code = result.error?.code, message = result.error?.message))
        }
}
