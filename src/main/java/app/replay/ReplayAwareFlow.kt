package app.replay

import android.app.Application
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel
import app.callbacks.CardEventAdapter
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import app.di2.StartAdapter
import app.lambdas.ItemLambda
import app.lambdas.ResultLambda
import booking.BookingHelper
import concurrency.Dispatchers
import configuration.CurrencyRepository
import dialog.DialogHolder
import dialog.ResetDialogHolder
import analytics.TrackAnalyticsEventUseCase
import location.ExcludedLocation
import location.Location2
import payment.PaymentPropertiesHolder
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase

class ReplayAwareFlow(
    application: Application,
    private val replayRecorder: TrackAnalyticsEventUseCase?,
    bookingHelper: BookingHelper,
    setPaymentMethod: SetPaymentMethodOnCurrentBookingUseCase,
    deletePaymentMethod: DeletePaymentMethodUseCaseImpl,
    v6Triggers: StartAdapter,
    startMaintenance: ItemLambda,
    showEmbeddedLegacyPayment: ResultLambda,
    cardEventAdapter: CardEventAdapter,
    configurationRepository: CurrencyRepository,
    dispatchers: Dispatchers,
    paymentPropertiesHolder: PaymentPropertiesHolder,
) : PaymentMethodListBaseViewModel(
    application = application,
    bookingHelper = bookingHelper,
    setPaymentMethod = setPaymentMethod,
    deletePaymentMethod = deletePaymentMethod,
    v6Triggers = v6Triggers,
    startMaintenance = startMaintenance,
    showEmbeddedLegacyPayment = showEmbeddedLegacyPayment,
    cardEventAdapter = cardEventAdapter,
    configurationRepository = configurationRepository,
    dispatchers = dispatchers,
    paymentPropertiesHolder = paymentPropertiesHolder,
) {
    override fun isCardPaymentEnabled(): Boolean = true

    override fun onSetDefault() {
        trackAnalyticsEventAsync(replayRecorder, DialogHolder.dialog)
    }

    override fun onRetry() {}

    override fun resetState() {
        trackAnalyticsEventAsync(replayRecorder, ResetDialogHolder.dialog)
    }

    override fun clearSelection() {}

    override fun filterForDisplay(items: ArrayList<Location2>): List<Location2> = ArrayList<Location2>().apply {
        items.forEach { location ->
            if (location !is ExcludedLocation) {
                add(location)
            }
        }
    }
}
