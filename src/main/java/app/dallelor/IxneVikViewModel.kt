package app.dallelor

import amounts.MonetaryAmountInput
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import apierrors.ApiError
import booking.BookingDetails
import bookingstatus.BookingStatusRepository
import app.callbacks.LocationSuggestionSubmitter
import app.callbacks.IxneVikCallback
import app.callbacks.IxneVikSuspendTask
import cancellation.CancelBookingUseCase
import cards.CardRules
import config.CurrencyRepository
import ui.dialog.BaseDialogEvent
import ui.dialog.BookingErrorState
import ui.dialog.DefaultDismissDialogEvent
import ui.dialog.DefaultProgressDialogEvent
import ui.dialog.DefaultRetryDialogEvent
import ui.dialog.DismissRequestAction
import ui.dialog.TipAmountTooLowError
import events.Resource
import booking.fee.FeeMessageFactory
import app.format.LongDateFormatter
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import booking.history.FetchHistoryDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import monetary.MonetaryAmountType
import navigation.FlowNavigator
import paymentmethods.Cancelled
import paymentmethods.PaymentMethod
import paymentmethods.Unassigned
import app.prefs.KeyValueStore
import pricesummary.buildSummary
import result.Result
import elnovia.BaseElnoViaViewModel
import app.tip2.DomainProcessTipRequest
import ixnevik.ProcessTipPaymentUseCaseImpl
import ixnevik.SerializerLookup
import tracking.RideTrackingFetcher
import tracking.RideTrackingRepository
import uiutil.getCardIconRes
import uiutil.getFormattedString
import java.time.ZonedDateTime

class IxneVikViewModel(
    application: Application,
    elnoViaRepository: RideTrackingRepository,
    elnoViaFetcher: RideTrackingFetcher,
    cancelBookingUseCase: CancelBookingUseCase,
    bookingRepository: BookingStatusRepository,
    ixneVikCallback: IxneVikSuspendTask,
    callbackNotifier: LocationSuggestionSubmitter,
    lifecycleObserver: IxneVikCallback,
    private val amountFormatter: TipPriceFormatter,
    private val pointsFormatter: SentryExceptionMapper,
    private val dateFormatter: LongDateFormatter,
    private val feeMessageFactory: FeeMessageFactory,
    private val paymentUseCase: ProcessTipPaymentUseCaseImpl,
    private val navigator: FlowNavigator,
    private val pricingUseCase: FeeMessageFactory,
    private val tipUseCase: FetchHistoryDetailsUseCase,
    private val preferencesRepository: KeyValueStore,
    private val alternativesRepository: AnalyticsTracker,
    private val configurationRepository: CurrencyRepository,
    private val paymentRepository: SerializerLookup,
) : BaseElnoViaViewModel(
    application,
    elnoViaRepository,
    elnoViaFetcher,
    cancelBookingUseCase,
    bookingRepository,
    amountFormatter,
    ixneVikCallback,
    callbackNotifier,
    lifecycleObserver,
    configurationRepository,
) {

    private val _screenState = MutableStateFlow(IxneVikScreenState())
    var bookingDetails: BookingDetails? = null
    var selectedTip: Tip? = null
    private var tipOptions: List<Tip> = emptyList()
    private var currentTip = 0.0
    private var currencyType = MonetaryAmountType.CURRENCY
    var zeroAmountAllowed = false

    suspend fun applyVoucher(bookingId: String) {
        when (val bookingResult = tipUseCase.fetchBookingHistoryDetails(bookingId)) {
            is Result.Success -> onBookingLoaded(bookingResult)
            is Result.Error -> requestDismiss()
        }
    }

    suspend fun submitPayment(paymentMethod: PaymentMethod) {
        val request = paymentUseCase.lastPayment?.let { pendingPayment ->
            DomainProcessTipRequest(
                bookingId = pendingPayment.bookingId,
                amount = MonetaryAmountInput(pendingPayment.amount.amount),
                paymentMethod = paymentMethod,
            )
        }
        val result = if (request != null) paymentUseCase.processPayment(request) else Result.Error(null)
        when (result) {
            is Result.Error -> postPaymentError(result.error)
            is Result.Success -> _screenState.update { it.copy(tipState = TipState.THANK_YOU) }
        }
    }

    private fun onBookingLoaded(result: Result.Success<BookingDetails?>) {
        bookingDetails = result.data
        currencyType = bookingDetails?.amount?.amount?.type ?: MonetaryAmountType.CURRENCY

        tipOptions = when (currencyType) {
            MonetaryAmountType.CURRENCY -> listOf(
                createTipOption(1.0),
                createTipOption(3.0),
                createTipOption(5.0),
                createTipOption(10.0)
            )

            MonetaryAmountType.POINTS -> listOf(
                createTipOption(5.0),
                createTipOption(10.0),
                createTipOption(15.0),
                createTipOption(20.0)
            )

            else -> tipOptions
        }

        updateScreen(false)
    }

    private fun createTipOption(amount: Double): Tip {
        val formattedAmount = when (currencyType) {
            MonetaryAmountType.CURRENCY -> {
                amountFormatter.formatPrice(amount, currencyCode)
            }

            MonetaryAmountType.POINTS -> {
                pointsFormatter.formatIndex(amount.toInt())
            }

            else -> ""
        }
        return Tip(amount, formattedAmount, false)
    }

    fun updateTipAmount(amount: Double) {
        val isTooLow = amount < 1
        if (isTooLow) {
            val currencyText = getFormattedString(
                this,
                R.string.tips_min_range_amount,
                amountFormatter.formatPrice(1.0, currencyCode)
            )
            pageErrorsLive.postValue(
                Resource(
                    TipAmountTooLowError(currencyText)
                )
            )
        }
        _screenState.update { it.copy(isSendTipButtonEnabled = !isTooLow) }
    }

    private fun postPaymentError(throwable: ApiError?) {
        val errorState: BaseDialogEvent = when (throwable?.code) {
            "PAYMENT_METHOD_NOT_ALLOWED" -> {
                if (throwable?.details != null) BookingErrorState(throwable) else DefaultProgressDialogEvent.instance
            }

            "DUPLICATE_PAYMENT" -> {
                if (throwable?.details != null) BookingErrorState(throwable) else DefaultRetryDialogEvent.instance
            }

            "PAYMENT_DECLINED" -> {
                if (throwable?.details != null) BookingErrorState(throwable) else DefaultDismissDialogEvent.instance
            }

            else -> DismissRequestAction()
        }
        pageErrorsLive.postValue(Resource(errorState))
    }

    fun updateScreen(defaultTip: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        val location = bookingDetails?.location
        // Display name of the payment method, prefixed with its kind where one applies
        val cardIcon = location?.let { method ->
            val context = feeMessageFactory.contextProvider.context
            CardRules.getDisplayName(method, context, false)?.let { displayName ->
                when {
                    CardRules.isAccountMethod(method) ->
                        context.getString(2131951848, context.getString(2131951645), displayName)

                    CardRules.isCashMethod(method) ->
                        context.getString(2131951848, context.getString(2131951644), displayName)

                    else -> displayName
                }
            }
        }.orEmpty()

        val value = _screenState.value

        val dispatchId = bookingDetails?.fare?.fareCode.orEmpty()
        val driverName = bookingDetails?.fare?.fareName
        val tipType = bookingDetails?.amount?.amount?.type
        val options = tipOptions

        val tipAmount = amountFormatter.formatPrice(currentTip, currencyCode)
        val cardImageUrl = getCardIconRes(bookingDetails?.location)
        val cardName = bookingDetails?.card?.label

        val tipSendEnabled = location?.let { loc ->
            if (CardRules.isCashMethod(loc)) return@let false
            if (location is Unassigned) return@let false

            if (bookingDetails?.pricing?.totalPrice != null && location !is Cancelled) {
                val isEmpty = bookingDetails?.amount?.amount?.amountAsType == 0.0
                isEmpty && zeroAmountAllowed
            } else {
                false
            }
        } ?: false

        val reference = bookingDetails?.reference.orEmpty()

        val pickupDate = dateFormatter.formatDate(
            bookingDetails?.pickupTime ?: ZonedDateTime.now()
        )

        val priceDetailsList = bookingDetails?.pricing.buildSummary(this@IxneVikViewModel, amountFormatter, currencyCode, false)
        val tipsList = bookingDetails?.pricing?.let { pricingUseCase.buildFeeMessages(it) } ?: emptyList()

        _screenState.emit(
            value.copy(
                isLoading = defaultTip,
                driverName = dispatchId,
                driverImageUrl = driverName,
                paymentDetailList = priceDetailsList,
                tipsList = options,
                currentTipAmount = cardImageUrl,
                cardIcon = cardIcon,
                cardName = cardName,
                bankStatementText = tipAmount,
                tipType = tipType,
                showZeroAmountTip = tipSendEnabled,
                dispatchId = reference,
                date = pickupDate,
                tipOptions = tipsList,
            )
        )
    }
}
