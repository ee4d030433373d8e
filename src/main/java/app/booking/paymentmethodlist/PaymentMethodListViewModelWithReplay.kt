package app.booking.paymentmethodlist

import analytics.ClearSelectionEvent
import analytics.ResetStateEvent
import analytics.RetryEvent
import analytics.SetDefaultEvent
import android.app.Application
import app.callbacks.ActionPair
import app.callbacks.CardOrRequestCallback
import app.callbacks.ListRefreshAction
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import payment.likuma.LikumaPaymentPropertiesHolder
import concurrency.Dispatchers
import configuration.ConfigurationRepository
import analytics.TrackAnalyticsEventUseCase
import paymentmethod.SetCurrentSelectedPaymentMethodUseCase
import elnovia.LazyPatternSupplier
import screentracking.ScreenTracker

class PaymentMethodListViewModelWithReplay(
    application: Application,
    private val replayRecorder: TrackAnalyticsEventUseCase,
    screenTracker: ScreenTracker,
    paymentMethodsUseCase: SetCurrentSelectedPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    cardSelectionFunction: ActionPair,
    listRefreshAction: ListRefreshAction,
    gatewayRefreshAction: CardOrRequestCallback,
    configurationRepository: ConfigurationRepository,
    dispatchers: Dispatchers,
    likumaPaymentPropertiesHolder: LikumaPaymentPropertiesHolder,
) : PaymentMethodListBaseViewModel(
    application,
    screenTracker,
    paymentMethodsUseCase,
    deletePaymentMethodUseCase,
    LazyPatternSupplier(4),
    listRefreshAction,
    cardSelectionFunction,
    gatewayRefreshAction,
    configurationRepository,
    dispatchers,
    likumaPaymentPropertiesHolder
) {
    override fun isCardPaymentEnabled(): Boolean = false
    override fun canAddCard(): Boolean = true



    override fun clearSelection() {
        trackAnalyticsEventAsync(replayRecorder, ClearSelectionEvent)
    }
    override fun resetState() {
        trackAnalyticsEventAsync(replayRecorder, ResetStateEvent)
    }
    override fun onRetry() {
        trackAnalyticsEventAsync(replayRecorder, RetryEvent)
    }
    override fun onSetDefault() {
        trackAnalyticsEventAsync(replayRecorder, SetDefaultEvent)
    }

}
