/*
 * Holds the state of a past booking's details screen in LiveData fields that the fragment observes
 * and the fetch fills. On creation it starts loading the currency code on the IO dispatcher.
 * buildDetails then turns BookingDetails into a HistoryPaymentModel: a price formatted with that
 * code, a payment label, a card icon and the trip notes. Because the code may still be empty when
 * the details arrive, awaitCurrencyCode should run before getPaymentModel. Toolbar, dismissal,
 * refresh tracking and the fees dialog are passed on to the injected formatter, navigator, tracker
 * and callback.
 */
package app.history.details

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.format.PriceFormatter
import app.format.SentryExceptionMapper
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.util.getCardIconRes
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import booking.BookingDetails
import booking.fee.FeeMessageFactory
import booking.history.FetchHistoryDetailsUseCase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.R
import config.CurrencyRepository
import app.format.DateFormatter
import details.HistoryDetailsItem
import details.HistoryDetailsModel
import details.HistoryPaymentModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.MonetaryAmountType
import navigation.Navigator
import com.belronex.core.domain.model.booking.DomainBookingPricing
import paymentmethod.getDisplayName
import paymentmethod.isBusiness
import paymentmethod.isPersonal
import time.TimeFormatter
import toolbar.LoadingModel
import ui.model.ToolbarModel
import tracking.TrackingEvent

/**
 * paymentRepository is a callback that receives pricing from showFeesDialog, and navigator
 * performs the back navigation for requestDismiss.
 */
class HistoryDetailsViewModel(
    application: Application,
    val bookingRepository: FetchHistoryDetailsUseCase,
    val moneyFormatter: PriceFormatter,
    private val sessionTracker: TrackAnalyticsEventUseCase,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: SentryExceptionMapper,
    val analyticsTracker: DateFormatter,
    val resourceProvider: TimeFormatter,
    private val contextProvider: FeeMessageFactory,
    private val configurationRepository: CurrencyRepository,
    private val paymentRepository: (DomainBookingPricing) -> Unit,
    private val navigator: Navigator
) : BaseViewModel(application) {

    val detailsLiveData = MutableLiveData<HistoryDetailsModel>()

    val itemsLiveData = MutableLiveData<List<HistoryDetailsItem>>()

    val headerLiveData = MutableLiveData<HistoryDetailsItem>()

    val footerItemsLiveData = MutableLiveData<List<HistoryDetailsItem>>()

    val toolbarLiveData = MutableLiveData<ToolbarModel>()

    val uiStateLiveData = MutableLiveData<HistoryPaymentModel>()

    val dialogLiveData = MutableLiveData<ActionableTextModel>()

    val loadingEvent = MutableLiveData<LoadingModel>()

    /**
     * Empty until fetchCurrencyCode or awaitCurrencyCode assigns it, so a price formatted before
     * then carries an empty currency code.
     */
    var currencyCode: String = ""

    init
    {
        fetchCurrencyCode()
    }

    private fun fetchCurrencyCode()
    {
        // The launch returns at once, so init finishes before the code arrives.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.fetchCurrencyCode()
        }
    }

    /**
     * Only PERCENTAGE amounts produce text: amountAsType is cut to an Int (12.5 becomes 12),
     * passed through timeFormatter.format and placed into R.string.label_amount. Any other type
     * yields an empty string.
     */
    fun formatAmount(amount: DomainMonetaryAmount): String =
        when (amount.type) {
            MonetaryAmountType.PERCENTAGE -> getFormattedString(
                R.string.label_amount,
                timeFormatter.format(amount.amountAsType?.toInt())
            )

            else -> ""
        }

    private suspend fun buildDetails(
        booking: BookingDetails
    ): HistoryPaymentModel = with(booking)
    {
        val logo = paymentMethod?.getCardIconRes()
        val payment = paymentMethod
        // cardData is null when there is no payment method, and also when getDisplayName returns
        // null, because of the ?.let.
        val cardData = if (payment == null) {
            null
        } else {
            val context = getApplication<Application>()
            // Account payments get their account type prepended to the label
            payment.getDisplayName(context, false)?.let { label ->
                when {
                    // isBusiness is tested before isPersonal, so a method for which both hold gets
                    // the business prefix. When neither holds, the bare display name is used.
                    payment.isBusiness() -> context.getString(
                        R.string.payment_label_format,
                        context.getString(R.string.payment_label_business),
                        label
                    )

                    payment.isPersonal() -> context.getString(
                        R.string.payment_label_format,
                        context.getString(R.string.payment_label_personal),
                        label
                    )

                    else -> label
                }
            }
        }
        // The total is converted to Double before formatting. A missing pricing or totalPrice
        // falls back to the huc_txt_na string, so price is never null.
        val cost = pricing?.totalPrice?.let { price ->
            moneyFormatter.formatPrice(price.toDouble(), currencyCode)
        } ?: getStringFromOwner(R.string.huc_txt_na)

        val note = notes

        return HistoryPaymentModel(
            price = cost,
            paymentCardData = cardData,
            logo = logo,
            tripNote = note
        )
    }

    /**
     * A null reference leaves the title null. The close icon is bound to requestDismiss, so
     * tapping it navigates back. postValue lets this run from any thread.
     */
    fun setupToolbar(bookingReference: String?)
    {
        val title = bookingReference?.let { getFormattedString(R.string.history_details_title, it) }
        toolbarLiveData.postValue(
            ToolbarModel(
                title,
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_close,
                    onClick = ::requestDismiss
                )
            )
        )
    }

    fun refresh()
    {
        // Only logs a REFRESH tracking event on the IO dispatcher; no details are fetched again
        // here.
        viewModelScope.launch(Dispatchers.IO) {
            sessionTracker.invoke(TrackingEvent.REFRESH)
        }
    }

    override fun requestDismiss()
    {
        navigator.navigateBack()
    }

    // The members that the fragment and the fetch (HistoryDetailsFetchContinuation) call.

    /** The date, time, addresses and stops. */
    val loadingLiveData = MutableLiveData<app.ui.model.HistoryDetailsModel>()

    /** What the screen shows: 0 the details, 1 an error, 2 loading. */
    val pageState = MutableLiveData<Int>()

    /**
     * The same LiveData object as uiStateLiveData, not a copy.
     */
    val historyDetails get() = uiStateLiveData

    val bookingSource = address.AddressFormatter()

    /**
     * Looked up through the Application on every access.
     */
    val resources: android.content.res.Resources get() = getApplication<Application>().resources

    var viewState = HistoryDetailsViewState()

    /** The toolbar's title names the booking's reference. */
    fun showDialog(bookingReference: String?) = setupToolbar(bookingReference)

    /**
     * Both this and fetchJobLiveData post the given number to pageState. If several values are
     * posted before the main thread runs, only the last one is delivered.
     */
    fun resetViewState(state: Int) = pageState.postValue(state)

    fun fetchJobLiveData(state: Int) = pageState.postValue(state)

    /** The details resumed (HistoryDetailsFragment.onResume): a past booking follows nothing, but the first commit's refresh logs its event. */
    fun stopHasStartedPolling() = refresh()

    /**
     * The view model shows nothing itself; the pricing goes straight to the injected callback.
     */
    fun showFeesDialog(pricing: DomainBookingPricing) = paymentRepository(pricing)

    /**
     * Public entry to the private buildDetails. It reads currencyCode as it stands at call time.
     */
    suspend fun getPaymentModel(booking: BookingDetails) = buildDetails(booking)
    suspend fun awaitCurrencyCode() { if (currencyCode.isEmpty()) currencyCode = configurationRepository.fetchCurrencyCode() } // the init's answer may come after the details
}
