package app.screens.cardactions

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.payments.creditcard.CreditCardActionsViewModel
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/**
 * A card's actions sheet: the actions of [card], the card the sheet was opened with; [onDismissed] closes the sheet
 * once an action is done.
 */
open class CardActionsSheetViewModel(
    application: Application,
    onDismissed: () -> Unit,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    trackAnalyticsEvent: TrackAnalyticsEventUseCase,
) : CreditCardActionsViewModel(application, object : kotlin.jvm.functions.Function0<Unit> { override fun invoke() = onDismissed() },
    deletePaymentMethodUseCase, trackAnalyticsEvent) {

    var card: DomainCard?
        get() = selectedCard
        set(value) { selectedCard = value }
}
