package app.confirmpayment

import android.content.Intent
import booking.BookingRepository
import app.booking.TripPhase
import app.error.ApiError
import app.insets.tagFor
import app.logging.AppLogger
import app.payment.PaymentRepository
import app.result2.Outcome
import app.result2.Result

/**
 * UseCase implementation for handling the payment result and updating the booking stage.
 */
class ConfirmPaymentUseCaseImpl internal constructor(
    private val bookingStore: PaymentRepository,
    private val currentBookingRepository: BookingRepository,
) {

    suspend fun onConfirmPaymentResult(
        resultCode: Int,
        data: Intent?,
    ): Outcome {
        when (
            val outcome = bookingStore.handleStripeResult(
                resultCode = resultCode,
                data = data
            )
        ) {
            is Outcome.ErrorOutcome -> return outcome
            is Outcome.EmptyOutcome -> { /* noop */
            }
        }

        val data = currentBookingRepository.getCurrent()
        when (data) {
            is Result.Error -> {
                AppLogger.errorOptional(
                    tagFor(this),
                    "Could not update current booking.",
                    null,
                    true
                )
                return Outcome.ErrorOutcome(
                    ApiError(
                        message = "Could not update current booking."
                    )
                )
            }
            is Result.Success -> {
                data.data.phase = TripPhase.REQUIRES_BOOKING_CONFIRMATION
                return currentBookingRepository.update(data.data)
            }
        }
    }

}
