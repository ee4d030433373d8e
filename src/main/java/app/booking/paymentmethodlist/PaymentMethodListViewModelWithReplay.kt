/*
 * Variant of the list view model that disables card payment but allows adding cards, and records
 * an analytics event for each of the four state hooks. It also exposes reload so outside code can
 * refresh the list in the view model's own scope.
 */
package app.booking.paymentmethodlist

import analytics.ClearSelectionEvent
import analytics.ResetStateEvent
import analytics.RetryEvent
import analytics.SetDefaultEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import paymentmethod.PaymentMethod
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import payment.likuma.LikumaPaymentPropertiesHolder
import concurrency.Dispatchers
import configuration.CurrencyRepository
import analytics.TrackAnalyticsEventUseCase
import paymentmethod.SetCurrentSelectedPaymentMethodUseCase
import elnovia.LazyPatternSupplier
import app.repository.CardRepositoryHolder

/**
 * The fifth base argument is a lambda that builds a new LazyPatternSupplier(4) and invokes it on
 * each call. cardSelectionFunction goes in the seventh slot, where the events variant passes
 * viewActionLambda.
 */
class PaymentMethodListViewModelWithReplay(
    application: Application,
    private val replayRecorder: TrackAnalyticsEventUseCase,
    screenTracker: CardRepositoryHolder,
    paymentMethodsUseCase: SetCurrentSelectedPaymentMethodUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    cardSelectionFunction: () -> Unit,
    listRefreshAction: () -> Unit,
    gatewayRefreshAction: (PaymentMethod) -> Unit,
    configurationRepository: CurrencyRepository,
    dispatchers: Dispatchers,
    likumaPaymentPropertiesHolder: LikumaPaymentPropertiesHolder,
) : PaymentMethodListBaseViewModel(
    application,
    screenTracker,
    paymentMethodsUseCase,
    deletePaymentMethodUseCase,
    { LazyPatternSupplier(4).invoke() },
    listRefreshAction,
    cardSelectionFunction,
    gatewayRefreshAction,
    configurationRepository,
    dispatchers,
    likumaPaymentPropertiesHolder
) {
    override fun isCardPaymentEnabled(): Boolean = false
    override fun canAddCard(): Boolean = true
    override fun onAddCreditCardClick() = onAddCreditCard()



    override fun clearSelection() {
        trackAnalyticsEventAsync(replayRecorder, ClearSelectionEvent)
    }
    override fun resetState() {
        trackAnalyticsEventAsync(replayRecorder, ResetStateEvent)
    }
    // Also runs after each successful delete, so every delete records a RetryEvent.
    override fun onRetry() {
        trackAnalyticsEventAsync(replayRecorder, RetryEvent)
    }
    override fun onSetDefault() {
        trackAnalyticsEventAsync(replayRecorder, SetDefaultEvent)
    }

    /** Fetches the payment methods again, after the list changed elsewhere (app.booking.callback.PaymentMethodResultHandler). */
    fun reload() {
        // Fully qualified because the imported concurrency.Dispatchers shadows the kotlinx name.
        // viewModelScope cancels the fetch when the view model is cleared.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { fetchPaymentMethods() }
    }

}
