package app.payment.update

import app.result2.Result
import booking.model.BookingDetails
import booking.model.TripPhase
import app.booking.state.BookingStateHolder
import payment.GooglePaymentRepository
import payment.method.SetTipViewModel
import payment.repository.PaymentRepository
import payment.updater.PaymentMethodUpdater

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
        analyticsTracker.saveBooking(
            booking.copy(
                tripPhase = TripPhase.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
                paymentMethod = paymentMethod,
            ),
        )
        paymentUpdater.update()
    }
}
