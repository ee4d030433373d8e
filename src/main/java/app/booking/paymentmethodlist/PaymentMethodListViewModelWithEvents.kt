package app.booking.paymentmethodlist

import android.app.Application
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import app.di2.CardSelectionFunction
import app.di2.GatewayRefreshAction
import payment.likuma.LikumaPaymentPropertiesHolder
import concurrency.Dispatchers
import configuration.ConfigurationRepository
import analytics.TrackAnalyticsEventUseCase
import onboarding.paymentmethod.ViewActionLambda
import paymentanalytics.PaymentListResetStateEvent
import paymentanalytics.PaymentListSetDefaultEvent
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import elnovia.BookingActionReference
import screentracking.ActionTracker

class PaymentMethodListViewModelWithEvents(
    application: Application,
    private val eventTracker: TrackAnalyticsEventUseCase,
    actionTracker: ActionTracker,
    paymentMethodsUseCase: SetPaymentMethodOnCurrentBookingUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    cardSelectionFunction: GatewayRefreshAction,
    gatewayRefreshAction: ViewActionLambda,
    viewActionLambda: BookingActionReference,
    bookingActionReference: CardSelectionFunction,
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
    override fun clearSelection() {
        Unit
    }

    override fun resetState() {
        trackAnalyticsEventAsync(eventTracker, PaymentListResetStateEvent)
    }

    override fun onRetry() {
        Unit
    }

    override fun onSetDefault() {
        trackAnalyticsEventAsync(eventTracker, PaymentListSetDefaultEvent)
    }

}
