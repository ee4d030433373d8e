/*
 * Payment method list view model variant that enables card payments and records analytics for
 * state reset and set-default. clearSelection and onRetry are left as no-ops.
 */
package app.booking.paymentmethodlist

import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import payment.likuma.LikumaPaymentPropertiesHolder
import concurrency.Dispatchers
import configuration.CurrencyRepository as ConfigurationRepository
import analytics.TrackAnalyticsEventUseCase
import paymentanalytics.PaymentListResetStateEvent
import paymentanalytics.PaymentListSetDefaultEvent
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import app.repository.CardRepositoryHolder as ActionTracker

/**
 * The aliased imports mean ConfigurationRepository is CurrencyRepository and ActionTracker is
 * CardRepositoryHolder. Base arguments are positional, and several of them share the type () ->
 * Unit, so reordering the lambdas would silently bind them to other base slots.
 */
class PaymentMethodListViewModelWithEvents(
    application: Application,
    private val eventTracker: TrackAnalyticsEventUseCase,
    actionTracker: ActionTracker,
    paymentMethodsUseCase: SetPaymentMethodOnCurrentBookingUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    cardSelectionFunction: () -> Unit,
    gatewayRefreshAction: () -> Unit,
    viewActionLambda: () -> Unit,
    bookingActionReference: (paymentmethod.PaymentMethod) -> Unit,
    configurationRepository: ConfigurationRepository,
    dispatchers: Dispatchers,
    likumaPaymentPropertiesHolder: LikumaPaymentPropertiesHolder,
) : PaymentMethodListBaseViewModel(
    application,
    actionTracker,
    paymentMethodsUseCase,
    deletePaymentMethodUseCase,
    cardSelectionFunction,
    gatewayRefreshAction,
    viewActionLambda,
    bookingActionReference,
    configurationRepository,
    dispatchers,
    likumaPaymentPropertiesHolder
) {
    override fun isCardPaymentEnabled(): Boolean = true
    override fun onAddCreditCardClick() = onAddCreditCard()
    /**
     * No-op: this variant keeps the current selection.
     */
    override fun clearSelection() {
        Unit
    }

    override fun resetState() {
        trackAnalyticsEventAsync(eventTracker, PaymentListResetStateEvent)
    }

    /**
     * No-op here, so a successful delete in DeletePaymentMethodCoroutine only triggers the
     * refetch.
     */
    override fun onRetry() {
        Unit
    }

    override fun onSetDefault() {
        trackAnalyticsEventAsync(eventTracker, PaymentListSetDefaultEvent)
    }

}
