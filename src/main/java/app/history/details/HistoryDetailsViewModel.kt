package app.history.details

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.format.CurrencyPriceFormatter
import app.format.SentryExceptionMapper
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.util.getCardIconRes
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import booking.DomainBooking
import booking.fee.FeeMessageFactory
import booking.history.FetchHistoryDetailsUseCase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.R
import config.CurrencyRepository
import dateformat.DateFormatter
import details.HistoryDetailsItem
import details.HistoryDetailsModel
import details.HistoryPaymentModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.DomainMonetaryAmountType
import navigation.Navigator
import app.di2.HelpCenterVisibilityCallback
import paymentmethod.getDisplayName
import paymentmethod.isBusiness
import paymentmethod.isPersonal
import resources.ResourceProvider
import toolbar.LoadingModel
import ui.model.ToolbarModel
import tracking.TrackingEvent

class HistoryDetailsViewModel(
    application: Application,
    private val bookingRepository: FetchHistoryDetailsUseCase,
    private val moneyFormatter: CurrencyPriceFormatter,
    private val sessionTracker: TrackAnalyticsEventUseCase,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: SentryExceptionMapper,
    private val analyticsTracker: AnalyticsTracker,
    private val resourceProvider: ResourceProvider,
    private val contextProvider: FeeMessageFactory,
    private val configurationRepository: CurrencyRepository,
    private val paymentRepository: HelpCenterVisibilityCallback,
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

    private var currencyCode: String = ""

    init
    {
        fetchCurrencyCode()
    }

    private fun fetchCurrencyCode()
    {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }

    fun formatAmount(amount: DomainMonetaryAmount): String =
        when (amount.type) {
            DomainMonetaryAmountType.PERCENTAGE -> getFormattedString(
                R.string.label_amount,
                timeFormatter.format(amount.amountAsType?.toInt())
            )

            else -> ""
        }

    private suspend fun buildDetails(
        booking: DomainBooking
    ): HistoryPaymentModel = with(booking)
    {
        val logo = getCardIconRes(paymentMethod)
        val payment = paymentMethod
        val cardData = if (payment == null) {
            null
        } else {
            val context = contextProvider.contextHolder.context
            // Account payments get their account type prepended to the label
            payment.getDisplayName(context, false)?.let { label ->
                when {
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
        val cost = pricing?.totalPrice?.let { price ->
            moneyFormatter.format(price.toDouble(), currencyCode)
        } ?: getStringFromOwner(R.string.huc_txt_na)

        val note = tripNote?.text

        return HistoryPaymentModel(
            price = cost,
            paymentCardData = cardData,
            logo = logo,
            tripNote = note
        )
    }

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

    override fun refresh()
    {
        viewModelScope.launch(Dispatchers.IO) {
            sessionTracker.invoke(TrackingEvent.REFRESH)
        }
    }

    override fun requestDismiss()
    {
        navigator.navigateBack()
    }
}
