package listscreen

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import androidx.lifecycle.MutableLiveData
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.screens.cardactions.CardActionsSheetViewModel

/**
 * The booking sheet's card actions (a card's actions sheet, opened from its payment-method sheet): the card's
 * actions as the user's list has them, and the payment-method events that the sheets share.
 */
abstract class BaseListViewModel(
    application: Application,
    onDismissed: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : CardActionsSheetViewModel(application, onDismissed, deletePaymentMethodUseCase, trackAnalyticsEvent) {
    val paymentMethodEvent = MutableLiveData<Any>()

    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
}
