package app.di6

import app.di2.StartRefreshCallback
import app.di2.CardSelectionCallback

import app.callbacks.MultiActionRunner
import app.callbacks.CardActionRunner

import app.dialog2.trackAnalyticsEventAsync

import android.app.Application

import paymentevents.ResetStateEvent

import analytics.TrackAnalyticsEventUseCase

import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase

import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl

import currency.CurrencyRepository

import dispatch.Dispatchers

import payment.likuma.LikumaPaymentPropertiesHolder

import paymenttracking.PaymentMethodTracker

import listitems.LocationPlaceholder
import listitems.PaymentMethodListItem

import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel

class FareListViewModel(
    application: Application,
    private val eventTracker: TrackAnalyticsEventUseCase,
    tracker: PaymentMethodTracker,
    selectPaymentMethodUseCase: SetPaymentMethodOnCurrentBookingUseCase,
    deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    multiActionRunner: MultiActionRunner,
    cardActionRunner: CardActionRunner,
    startRefreshCallback: StartRefreshCallback,
    cardSelectionCallback: CardSelectionCallback,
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

    override fun filterForDisplay(items: ArrayList<PaymentMethodListItem>): List<PaymentMethodListItem> {
        return items.filter { item ->
            item !is LocationPlaceholder
        }
    }

    override fun isCardPaymentEnabled(): Boolean = true

    override fun canAddCard(): Boolean = false

    override fun clearSelection() {}

    override fun resetState() {
        trackAnalyticsEventAsync(eventTracker, ResetStateEvent)
    }

    override fun onRetry() {}

    override fun onSetDefault() {}
}
