/*
 * Creates a Google Pay payment method for a booking through the payment repository and hands the
 * response to the caller's callbacks. The caller can then store that response on the in-memory
 * booking, which saves a marked copy to the state holder before the updater is called.
 */
package app.payment.update

import app.result2.Result
import booking.BookingDetails
import booking.TripPhase
import app.booking.state.BookingStateHolder
import app.booking.state.saveBooking
import payment.GooglePaymentRepository
import com.belronex.core.data.model.payment.PaymentMethodResponse as SetTipViewModel
import payment.repository.PaymentRepository
import paymentupdate.PaymentMethodUpdater

class UpdatePaymentMethodUseCase(
    private val userRepository: GooglePaymentRepository,
    private val paymentRepository: PaymentRepository,
    private val analyticsTracker: BookingStateHolder,
    private val paymentUpdater: PaymentMethodUpdater,
) {
    suspend fun createGooglePayPaymentMethod(
        bookingId: String,
        onError: () -> Unit,
        onSuccess: (SetTipViewModel) -> Unit,
    ) {
        // An error result reaches onError with no details, and a success passes its data to
        // onSuccess.
        when (val result = paymentRepository.createGooglePayMethod(bookingId)) {
            is Result.Error -> onError()
            is Result.Success -> {
                onSuccess(result.data)
            }
        }
    }

    suspend fun updatePaymentMethodInMemoryBooking(
        booking: BookingDetails,
        paymentMethod: SetTipViewModel,
    ) = run {
        // The passed booking is left as is; only the copy, flagged as needing confirmation, is
        // saved.
        analyticsTracker.saveBooking(
            booking.copy(
                status = TripPhase.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
                paymentMethod = paymentMethod,
            ),
        )
        paymentUpdater.update()
    }
}
