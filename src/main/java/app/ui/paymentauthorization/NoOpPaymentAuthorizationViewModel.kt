package app.ui.paymentauthorization

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import app.booking.LocalizedBookingUseCase
import app.confirmpayment.ConfirmPaymentUseCase
import app.confirmpayment.ConfirmUpdatedBookingUseCase
import booking.abort.AbortBookingUseCase
import booking.clear.ClearBookingIdUseCase
import booking.memory.CurrentBookingFromMemoryUseCase
import payment.GetPaymentMethodUseCase

/** The payment authorization of a booking, a delivery or a paired trip: a confirmed booking needs nothing more before the ride goes on. */
class NoOpPaymentAuthorizationViewModel(
    application: Application,
    confirmBookingUseCase: LocalizedBookingUseCase,
    updateBookingUseCase: ConfirmUpdatedBookingUseCase,
    paymentUseCase: ConfirmPaymentUseCase,
    abortBookingUseCase: AbortBookingUseCase,
    dismissFlowUseCase: ClearBookingIdUseCase,
    placeBookingUseCase: CurrentBookingFromMemoryUseCase,
    bookingConfirmedCallback: (suspend () -> Unit)?,
    onPaymentConfirmed: (suspend () -> Unit)?,
    onDismissedCallback: (suspend () -> Unit)?,
    onPreAuthDismissed: (suspend () -> Unit)?,
    eventDispatcher: TrackAnalyticsEventUseCase,
    getPaymentMethodUseCase: GetPaymentMethodUseCase,
) : PaymentAuthorizationViewModel(
    application, confirmBookingUseCase, updateBookingUseCase, paymentUseCase, abortBookingUseCase, dismissFlowUseCase,
    placeBookingUseCase, bookingConfirmedCallback, onPaymentConfirmed, onDismissedCallback, onPreAuthDismissed,
    eventDispatcher, getPaymentMethodUseCase,
) {
    override suspend fun awaitBookingConfirmation() = Unit
}
