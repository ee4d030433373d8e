/*
 * Backs a payment method list whose behaviour lives in PaymentMethodListBaseViewModel; this
 * subclass only fills in its hooks. It hides EmptyPaymentMethod entries, turns card payment on and
 * adding cards off, logs a ResetStateEvent on reset, and sends add-card clicks and dismissal to
 * base methods. Every constructor argument except eventTracker goes straight to the base in the
 * same order.
 */
package app.di6



import app.dialog2.trackAnalyticsEventAsync

import android.app.Application

import analytics.ResetStateEvent

import analytics.TrackAnalyticsEventUseCase

import paymentmethod.SetCurrentSelectedPaymentMethodUseCase

import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl

import configuration.CurrencyRepository

import concurrency.Dispatchers

import payment.likuma.LikumaPaymentPropertiesHolder

import app.repository.CardRepositoryHolder

import app.payment.EmptyPaymentMethod
import paymentmethod.PaymentMethod

import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel

class FareListViewModel(
    application: Application,
    private val eventTracker: TrackAnalyticsEventUseCase,
    tracker: CardRepositoryHolder,
    selectPaymentMethodUseCase: SetCurrentSelectedPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    multiActionRunner: () -> Unit,
    cardActionRunner: () -> Unit,
    startRefreshCallback: () -> Unit,
    cardSelectionCallback: (PaymentMethod) -> Unit,
    configurationRepository: CurrencyRepository,
    dispatchers: Dispatchers,
    paymentProperties: LikumaPaymentPropertiesHolder
) : PaymentMethodListBaseViewModel(
    application,
    tracker,
    selectPaymentMethodUseCase,
    deletePaymentMethodUseCase,
    multiActionRunner,
    cardActionRunner,
    startRefreshCallback,
    cardSelectionCallback,
    configurationRepository,
    dispatchers,
    paymentProperties
) {

    /**
     * Builds a new list without the EmptyPaymentMethod entries and keeps their order, so [card,
     * empty, card] becomes [card, card]; an empty input gives an empty list.
     */
    override fun filterForDisplay(items: ArrayList<PaymentMethod>): List<PaymentMethod> {
        return items.filter { item ->
            item !is EmptyPaymentMethod
        }
    }

    /**
     * Card payment is always reported as enabled and adding a card as not allowed, whatever the
     * state.
     */
    override fun isCardPaymentEnabled(): Boolean = true

    override fun canAddCard(): Boolean = false

    override fun clearSelection() {}

    /**
     * Reset only sends the event through eventTracker without waiting for it; nothing else is
     * cleared here.
     */
    override fun resetState() {
        trackAnalyticsEventAsync(eventTracker, ResetStateEvent)
    }

    override fun onRetry() {}

    override fun onSetDefault() {}

    override fun onAddCreditCardClick() = onAddCreditCard()

    /** Closes the sheet. */
    fun hideFromBackStack() = requestDismiss()
}
