package listscreen

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import payment.PaymentMethodsViewModel

/** The booking sheet's payment-method events and a card's actions (delete, dismissed with [onDismissed]). */
abstract class BaseListViewModel(
    val application: Application,
    val onDismissed: () -> Unit,
    val deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    val trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : PaymentMethodsViewModel() {
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
}
