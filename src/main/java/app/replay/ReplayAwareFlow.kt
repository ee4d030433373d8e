/*
 * Specializes the payment-method list view model for this flow, passing every constructor value
 * except replayRecorder straight into the base class. The overrides switch card payment on and
 * leave retry and clear-selection empty. Set-default and reset each send a fixed dialog to
 * trackAnalyticsEventAsync through replayRecorder. The list shown to the user drops every
 * ExcludedLocation entry.
 */
package app.replay

import android.app.Application
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel
import app.repository.CardRepositoryHolder
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import concurrency.Dispatchers
import configuration.CurrencyRepository
import dialog.DialogHolder
import dialog.ResetDialogHolder
import analytics.TrackAnalyticsEventUseCase
import app.payment.EmptyPaymentMethod as ExcludedLocation
import paymentmethod.PaymentMethod as Location2
import payment.likuma.LikumaPaymentPropertiesHolder as PaymentPropertiesHolder
import paymentmethod.CurrentPaymentMethodSetter

class ReplayAwareFlow(
    application: Application,
    private val replayRecorder: TrackAnalyticsEventUseCase,
    bookingHelper: CardRepositoryHolder,
    setPaymentMethod: CurrentPaymentMethodSetter,
    deletePaymentMethod: DeletePaymentMethodUseCaseImpl,
    v6Triggers: () -> Unit,
    startMaintenance: () -> Unit,
    showEmbeddedLegacyPayment: () -> Unit,
    cardEventAdapter: (Location2) -> Unit,
    configurationRepository: CurrencyRepository,
    dispatchers: Dispatchers,
    paymentPropertiesHolder: PaymentPropertiesHolder,
) : PaymentMethodListBaseViewModel(
    application = application,
    repository = bookingHelper,
    selectPaymentMethodUseCase = setPaymentMethod,
    deletePaymentMethodUseCase = deletePaymentMethod,
    onDone = v6Triggers,
    onBackPressed = startMaintenance,
    onAddCreditCard = showEmbeddedLegacyPayment,
    onItemClick = cardEventAdapter,
    configurationRepository = configurationRepository,
    cardRepository = dispatchers,
    paymentMethodsUseCase = paymentPropertiesHolder,
) {
    /**
     * Always true, so the base class's card-payment check passes for this flow without consulting
     * any repository.
     */
    override fun isCardPaymentEnabled(): Boolean = true

    /**
     * Sends DialogHolder.dialog through replayRecorder; nothing else happens here when a default
     * is set.
     */
    override fun onSetDefault() {
        trackAnalyticsEventAsync(replayRecorder, DialogHolder.dialog)
    }

    /**
     * Empty, so a retry starts no extra work in this subclass.
     */
    override fun onRetry() {}

    /**
     * The same call as onSetDefault, but with ResetDialogHolder.dialog.
     */
    override fun resetState() {
        trackAnalyticsEventAsync(replayRecorder, ResetDialogHolder.dialog)
    }

    override fun clearSelection() {}

    /**
     * Builds a new list in the input's order and leaves the input untouched: for example, [card A,
     * ExcludedLocation, card B] gives [card A, card B], and an empty input gives an empty list.
     */
    override fun filterForDisplay(items: ArrayList<Location2>): List<Location2> = ArrayList<Location2>().apply {
        items.forEach { location ->
            if (location !is ExcludedLocation) {
                add(location)
            }
        }
    }

    // Adding a card from the pairing's payment-method sheet.
    override fun onAddCreditCardClick() = onAddCreditCard()
}
