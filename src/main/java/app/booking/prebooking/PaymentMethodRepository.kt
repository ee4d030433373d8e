/*
 * Turns the confirm use case's result for a payment request into an Outcome: success becomes
 * EmptyOutcome, an error becomes an ApiError.
 */
package app.booking.prebooking

import app.confirmpayment.CallOutcome
import app.confirmpayment.ConfirmUpdatedBookingUseCase
import app.result2.Outcome
import errors.ApiError
import model.PaymentRequest

/** Confirms on the API server the prebooking whose payment went through (POST v1/bookings/{id}/confirm). */
class PaymentMethodRepository(private val confirmUpdatedBookingUseCase: ConfirmUpdatedBookingUseCase) {
    /**
     * A CallOutcome.Error with no error still gives an ApiError, with a null message.
     */
    suspend fun process(request: PaymentRequest): Outcome =
        when (val outcome = confirmUpdatedBookingUseCase.fetchLocalizedQuote(request)) {
            is CallOutcome.Success -> Outcome.EmptyOutcome
            is CallOutcome.Error -> Outcome.ErrorOutcome(ApiError(outcome.error?.message))
        }
}
