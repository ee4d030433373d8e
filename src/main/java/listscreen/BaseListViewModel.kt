package listscreen

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.MutableLiveData
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.payments.creditcard.CreditCardActionsViewModel
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/**
 * The booking sheet's card actions (a card's actions sheet, opened from its payment-method sheet): the card's
 * actions as the user's list has them, and the payment-method events that the sheets share.
 */
abstract class BaseListViewModel(
    application: Application,
    onDismissed: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : CreditCardActionsViewModel(application, object : kotlin.jvm.functions.Function0<Unit> { override fun invoke() = onDismissed() },
    deletePaymentMethodUseCase, trackAnalyticsEvent) {
    val paymentMethodEvent = MutableLiveData<Any>()

    var card: DomainCard?
        get() = selectedCard
        set(value) { selectedCard = value }

    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
}
