package delivery

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.screens.cardactions.CardActionsSheetViewModel

/** The delivery's card-actions sheet: the actions of the card picked in the delivery order's payment-method list. */
class DeliveryCreditCardActionsViewModel(
    application: Application,
    onDismissed: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : CardActionsSheetViewModel(application, onDismissed, deletePaymentMethodUseCase, trackAnalyticsEvent)
