package pairing

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.screens.cardactions.CardActionsSheetViewModel

/** The pairing's card-actions sheet: the actions of the card picked in the pairing's payment-method list. */
class PaymentMethodListSharedViewModel(
    application: Application,
    onDismissed: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : CardActionsSheetViewModel(application, onDismissed, deletePaymentMethodUseCase, trackAnalyticsEvent)
