/*
 * Drives a tip screen for one booking. It loads the booking, builds four preset tip options as
 * currency amounts or percentages, tracks the chosen or typed tip, and pays it through
 * paymentUseCase. The screen lives in a MutableStateFlow that updateScreen rebuilds from the
 * mutable fields bookingDetails, tipOptions, selectedTip, currentTip and currencyType, and each
 * user action changes those fields and then calls updateScreen. Errors and dismissals go out as
 * Resource events on the inherited pageErrorsLive. Formatting and the typed-amount parser both
 * read currencyCode, which load sets before anything else runs.
 */
package app.dallelor

import tip.MonetaryAmountInput
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import errors.ApiError
import booking.BookingDetails
import analytics.TrackAnalyticsEventUseCase
import usecase.BookingUseCase
import app.callbacks.IxneVikCallback
import app.callbacks.IxneVikSuspendTask
import app.cancellation.CancelBookingUseCase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import configuration.CurrencyRepository
import ui.dialog.BaseDialogEvent
import ui.dialog.BookingErrorState
import ui.dialog.DefaultDismissDialogEvent
import ui.dialog.DefaultProgressDialogEvent
import ui.dialog.DefaultRetryDialogEvent
import ui.dialog.DismissRequestAction
import ui.dialog.TipAmountTooLowError
import common.Resource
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
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse as PaymentMethod
import java.time.Instant
import app.prefs.KeyValueStore
import pricesummary.buildSummary
import app.result2.Result
import elnovia.BaseElnoViaViewModel
import app.tip2.DomainProcessTipRequest
import ixnevik.ProcessTipPaymentUseCaseImpl
import java.time.ZoneId
import kotlinx.coroutines.withContext
import usecase.DefaultBookingDetailsFetcher
import uiutil.getCardIconRes
import uiutil.getFormattedString
import java.time.ZonedDateTime

class IxneVikViewModel(
    application: Application,
    elnoViaRepository: DefaultBookingDetailsFetcher,
    elnoViaFetcher: BookingUseCase,
    cancelBookingUseCase: CancelBookingUseCase,
    bookingRepository: TrackAnalyticsEventUseCase,
    ixneVikCallback: suspend (String) -> Unit,
    callbackNotifier: suspend () -> Unit,
    lifecycleObserver: suspend () -> Unit,
    private val amountFormatter: TipPriceFormatter,
    private val pointsFormatter: SentryExceptionMapper,
    private val dateFormatter: LongDateFormatter,
    private val feeMessageFactory: FeeMessageFactory,
    val paymentUseCase: ProcessTipPaymentUseCaseImpl,
    private val navigator: FlowNavigator,
    private val pricingUseCase: FeeMessageFactory,
    private val tipUseCase: FetchHistoryDetailsUseCase,
    private val preferencesRepository: KeyValueStore,
    private val alternativesRepository: AnalyticsTracker,
    val configurationRepository: CurrencyRepository,
    private val paymentRepository: config.CurrencyRepository,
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
    /**
     * The getter hands out the MutableStateFlow itself, so the screen sees the same instance that
     * updateScreen and the actions write to.
     */
    val screenState get() = _screenState
    var bookingDetails: BookingDetails? = null
    var selectedTip: Tip? = null
    var tipOptions: List<Tip> = emptyList()
    /**
     * The tip in the booking's unit, either a currency amount or a percentage number. A preset or
     * typed text sets it, and updateScreen and payment read it.
     */
    var currentTip = 0.0
    var currencyType = MonetaryAmountType.CURRENCY
    /**
     * Read only in updateScreen. There, together with a payment amount of exactly 0.0, it can
     * enable the send button.
     */
    var zeroAmountAllowed = false

    /**
     * On success the booking and its options are rebuilt through onBookingLoaded. Any error
     * dismisses the screen instead.
     */
    suspend fun applyVoucher(bookingId: String) {
        when (val bookingResult = tipUseCase.getBooking(bookingId)) {
            is Result.Success -> onBookingLoaded(bookingResult)
            is Result.Error -> requestDismiss()
        }
    }

    suspend fun submitPayment(paymentMethod: PaymentMethod) {
        // A request exists only while paymentUseCase holds a lastPayment. It reuses that payment's
        // bookingId and tip and swaps in the newly given method.
        val request = paymentUseCase.lastPayment?.let { pendingPayment ->
            DomainProcessTipRequest(
                bookingId = pendingPayment.bookingId,
                tip = pendingPayment.tip,
                paymentMethod = paymentMethod,
            )
        }
        // With no pending payment the call counts as a failure, so it still goes through
        // postPaymentError. Success only switches tipState to THANK_YOU.
        val result = if (request != null) paymentUseCase.processPayment(request) else Result.Error(ApiError())
        when (result) {
            is Result.Error -> postPaymentError(result.error)
            is Result.Success -> _screenState.update { it.copy(tipState = TipState.THANK_YOU) }
        }
    }

    fun onBookingLoaded(result: Result.Success<BookingDetails>) {
        bookingDetails = result.data
        // Falls back to CURRENCY when the booking, its payment amount or its type is null.
        currencyType = bookingDetails?.paymentAmount?.amount?.type ?: MonetaryAmountType.CURRENCY

        // currencyType must be set first because createTipOption reads it. For example, CURRENCY
        // yields 1, 3, 5 and 10 formatted as prices, and PERCENTAGE yields 5, 10, 15 and 20. Any
        // other type keeps the previous list, which is empty on the first load.
        tipOptions = when (currencyType) {
            MonetaryAmountType.CURRENCY -> listOf(
                createTipOption(1.0),
                createTipOption(3.0),
                createTipOption(5.0),
                createTipOption(10.0)
            )

            MonetaryAmountType.PERCENTAGE -> listOf(
                createTipOption(5.0),
                createTipOption(10.0),
                createTipOption(15.0),
                createTipOption(20.0)
            )

            else -> tipOptions
        }
        // When selectedTip is null, as after a typed amount, no option is marked.
        tipOptions = tipOptions.map { it.copy(isSelected = it.amount == selectedTip?.amount) } // read again (a turn): the tip chosen is still the one paid

        // Passing false also clears isLoading in the emitted state.
        updateScreen(false)
    }

    private fun createTipOption(amount: Double): Tip {
        val formattedAmount = when (currencyType) {
            MonetaryAmountType.CURRENCY -> {
                amountFormatter.formatPrice(amount, currencyCode)
            }

            MonetaryAmountType.PERCENTAGE -> {
                // Percentages are truncated to whole numbers before formatting, so 12.9 shows as
                // 12.
                pointsFormatter.formatIndex(amount.toInt())
            }

            else -> ""
        }
        // Options start unselected, and the caller applies selection afterwards.
        return Tip(amount, formattedAmount, false)
    }

    fun updateTipAmount(amount: Double) {
        // The minimum is 1 in the booking's unit, whether currency or percent. A value of 0.5
        // posts the error and disables the button, while 1.0 enables it and posts nothing.
        val isTooLow = amount < 1
        if (isTooLow) {
            val currencyText = getFormattedString(
                this,
                R.string.tips_min_range_amount,
                amountFormatter.formatPrice(1.0, currencyCode)
            )
            // postValue lets this run off the main thread.
            pageErrorsLive.postValue(
                Resource(
                    TipAmountTooLowError(currencyText)
                )
            )
        }
        _screenState.update { it.copy(isSendTipButtonEnabled = !isTooLow) }
    }

    fun postPaymentError(throwable: ApiError?) {
        // Each of the three known codes shows the tenant's message through BookingErrorState when
        // one is present, and otherwise a code-specific default dialog. A null error or any other
        // code becomes DismissRequestAction.
        val errorState: BaseDialogEvent = when (throwable?.errorCode) {
            "PAYMENT_METHOD_NOT_ALLOWED" -> {
                if (throwable?.tenantErrorMessage != null) BookingErrorState(throwable) else DefaultProgressDialogEvent.instance
            }

            "DUPLICATE_PAYMENT" -> {
                if (throwable?.tenantErrorMessage != null) BookingErrorState(throwable) else DefaultRetryDialogEvent.instance
            }

            "PAYMENT_DECLINED" -> {
                if (throwable?.tenantErrorMessage != null) BookingErrorState(throwable) else DefaultDismissDialogEvent.instance
            }

            else -> DismissRequestAction()
        }
        pageErrorsLive.postValue(Resource(errorState))
    }

    /**
     * Fields are read when the coroutine runs, not when it is launched. Rapid calls each emit a
     * full state, and the last one to run wins.
     */
    fun updateScreen(defaultTip: Boolean): Job = viewModelScope.launch(Dispatchers.Main) {
        val location = bookingDetails?.paymentMethod
        // Display name of the payment method, prefixed with its kind where one applies
        val cardIcon = location?.let { method ->
            val context = getApplication<Application>()
            // A null displayName gives an empty label, and cardName is used in its place further
            // down.
            method.displayName?.let { displayName ->
                when {
                    // Business-dispatch invoices and cash get the name wrapped by a format string
                    // with a kind label. Other methods show the name unchanged.
                    method.paymentMethodType == PaymentMethodTypeV2.businessDispatchInvoice ->
                        context.getString(2131951848, context.getString(2131951645), displayName)

                    method.paymentMethodType == PaymentMethodTypeV2.cash ->
                        context.getString(2131951848, context.getString(2131951644), displayName)

                    else -> displayName
                }
            }
        }.orEmpty()

        // Fields not overwritten below, such as tipState and isLoadingCapturingTip, carry over
        // from this snapshot.
        val value = _screenState.value

        val dispatchId = bookingDetails?.driver?.name.orEmpty()
        val driverName: String? = null
        val tipType = bookingDetails?.paymentAmount?.amount?.type
        val options = tipOptions

        // Always formatted as a price, even for percentage tips. It becomes bankStatementText.
        val tipAmount = amountFormatter.formatPrice(currentTip, currencyCode)
        val currentTipText = when (currencyType) {
            MonetaryAmountType.PERCENTAGE -> pointsFormatter.formatIndex(currentTip.toInt())
            else -> tipAmount
        }
        val cardImageUrl = getCardIconRes(bookingDetails?.paymentMethod)
        val cardName = bookingDetails?.paymentMethod?.displayName.orEmpty()

        // This is false for cash, a missing method id, a missing total price or canUseForBooking
        // set to false. Otherwise it is true only for a zero payment amount when zeroAmountAllowed
        // is set.
        val tipSendEnabled = location?.let { loc ->
            if (loc.paymentMethodType == PaymentMethodTypeV2.cash) return@let false
            if (loc.id == null) return@let false

            if (bookingDetails?.pricing?.totalPrice != null && loc.canUseForBooking != false) {
                val isEmpty = bookingDetails?.paymentAmount?.amount?.amountAsType == 0.0
                isEmpty && zeroAmountAllowed
            } else {
                false
            }
        } ?: false

        val reference = bookingDetails?.reference.orEmpty()

        // pickupTime is epoch milliseconds shown in the device's zone. A missing time shows the
        // current moment.
        val pickupDate = dateFormatter.formatDate(
            bookingDetails?.pickupTime?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) } ?: ZonedDateTime.now()
        )

        val priceDetailsList = bookingDetails?.pricing.buildSummary(this@IxneVikViewModel, amountFormatter, currencyCode, false)
        // No pricing gives an empty explanation list.
        val tipsList = bookingDetails?.pricing?.let { pricingUseCase.buildFeeMessages(it) } ?: emptyList()

        // The button is also enabled whenever currentTip is at least 1. For example, a cash
        // booking with a 3.0 tip can still be sent.
        _screenState.emit(
            value.copy(
                isLoading = defaultTip,
                driverName = dispatchId,
                driverImageUrl = driverName,
                paymentDetailList = priceDetailsList,
                tipsList = options,
                currentTipAmount = currentTipText,
                cardIcon = cardImageUrl,
                cardName = cardIcon.ifEmpty { cardName },
                bankStatementText = tipAmount,
                tipType = tipType,
                isSendTipButtonEnabled = tipSendEnabled || currentTip >= 1,
                dispatchId = reference,
                date = pickupDate,
                howFeesWorkExplanation = tipsList,
            )
        )
    }

    // The tip screen's actions (IxneVikFragment).
    /** Loads the booking to tip (the current one when no id is given), in the prices' currency. */
    suspend fun load(bookingId: String?) {
        // Fetched before loading so that every price formatted afterwards uses this code.
        currencyCode = paymentRepository.fetchCurrencyCode()
        LoadLambda(this, bookingId)()
    }

    fun onBookingFailed() = requestDismiss()

    /**
     * Same path as applyVoucher: success rebuilds the screen and failure dismisses.
     */
    suspend fun fetchBookingFromHistory(bookingId: String) = applyVoucher(bookingId)

    /** A tip of the list chosen. */
    fun ixneVikPayment(tip: Tip) {
        // Only options whose amount equals the chosen one are marked. This includes duplicates of
        // equal amount.
        selectedTip = tip
        currentTip = tip.amount
        tipOptions = tipOptions.map { it.copy(isSelected = it.amount == tip.amount) }
        updateScreen(false)
    }

    /** Another amount typed: no tip of the list is chosen. */
    fun requestGooglePayAuthorization(customTipAmount: String) {
        // typed with the device's decimal separator and digits, as the amounts are shown ("2,50" on a German device, "٢٫٥٠" on an Egyptian one); cut to the currency's own decimals, as shown and paid
        currentTip = runCatching { customTipAmount.replace(java.text.DecimalFormatSymbols.getInstance().decimalSeparator, '.').trim().toBigDecimal().setScale(java.util.Currency.getInstance(currencyCode).defaultFractionDigits, java.math.RoundingMode.DOWN).toDouble() }.getOrDefault(0.0)
        // For the parse above, with two currency decimals a comma-decimal device turns "2,567"
        // into 2.56, because DOWN truncates. Unparseable text, or a code Currency rejects, leaves
        // 0.0. Percentages are cut to the currency's decimals too.
        selectedTip = null
        tipOptions = tipOptions.map { it.copy(isSelected = false) }
        updateScreen(false)
        // updateScreen's coroutine may run after this line and recompute the flag as the
        // send-enabled check or currentTip of at least 1. For tips below 1 the two agree unless
        // the zero-amount case applies.
        updateTipAmount(currentTip)
    }

    /** The tip confirmed: it is paid. */
    fun runWithDispatch() {
        // The loading flag is set synchronously before payment starts on the IO dispatcher.
        // Nothing in this method clears it.
        _screenState.update { it.copy(isLoadingCapturingTip = true) }
        viewModelScope.launch(Dispatchers.IO) { ProcessTipPaymentLambda(this@IxneVikViewModel)() }
    }

    /** Closed: the ride's tip declined, not offered again for it (as the first commit's TipDismissLambda, kind 1). */
    fun tipDismiss() {
        requestDismiss()
        // The key is stored only when a booking has been loaded. Dismissal is requested first in
        // either case.
        bookingDetails?.bookingId?.let { preferencesRepository.putString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", it, null) }
    }

    /**
     * Behaves exactly like onBookingFailed.
     */
    fun run() = requestDismiss()

    /** Google Pay's answer: its payment data can't be read here (Google Pay is a stand-in), so the request is dismissed. */
    fun requestGooglePayPaymentMethodFromIntent(paymentData: String) =
        pageErrorsLive.postValue(Resource(DismissRequestAction()))
}
