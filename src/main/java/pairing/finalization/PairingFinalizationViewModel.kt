/*
 * Drives the screen that finishes a paired trip: it loads the usable payment method and the trip
 * price into LiveData, sends the booking request, and turns each booking result into navigation, a
 * payment redirect or an error dialog. Loads run in viewModelScope on the IO dispatcher and
 * publish through postValue. The payment method lives in paymentMethod, whose null value marks
 * that no usable method is held and lets refresh reload it. onStarted shows the booking's details
 * and starts the first loads. onStopped rereads the payment method and destination inside
 * methodRead, a job that sendBookingRequest joins before booking. reset clears payment and address
 * state once a booking succeeds, needs payment authorization or the dismissal is confirmed.
 */
package pairing.finalization

import analytics.BookingErrorAnalyticsEvent
import analytics.DismissDialogAnalyticsEvent
import analytics.DismissDialogShownAnalyticsEvent
import analytics.PaymentRequestAnalyticsEvent
import analytics.RefreshAnalyticsEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import base.HideLoading
import base.LoadingEvent
import bookingresult.BookingDetailsResult
import base.ShowLoading
import app.dialog2.trackAnalyticsEventAsync
import bookingevents.BookingEventSource
import bookingrequest.BookingResult
import app.ui.model.CellModel
import app.ui.model.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import configuration.CurrencyRepository
import booking.memory.CurrentBookingFromMemoryUseCase
import di.PaymentRedirector
import di.StaleDetector
import di.TripRepository
import dialog.ApiErrorDialogEvent
import ui.dialog.BaseDialogEvent
import dialog.ConfirmDismissDialogEvent
import dialog.GenericErrorDialogEvent
import dialog.RetryDialogEvent
import errors.ErrorState
import app.fare.format.FareFormatter
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod
import paymentformat.toContentDescription
import paymentformat.toDescription
import paymentformat.toSubtitle
import paymentformat.toTitle
import app.booking.paymentmethodlist.PaymentMethodItemModel
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import price.PriceCalculator
import resolver.AddressResolver
import common.Resource
import app.result2.Outcome
import app.result2.Result
import util.createErrorDialogEvent
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import util.getCardIconRes
import extensions.getContextDrawable
import app.ui.util.getStringFromOwner
import viewstate.SubtitleModel
import viewstate.ViewState

class PairingFinalizationViewModel(
    application: Application,
    val currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    val bookingEventSource: BookingEventSource,
    val paymentRepository: TrackAnalyticsEventUseCase,
    val priceCalculator: PriceCalculator,
    val fareFormatter: FareFormatter,
    val bookingUtil: BookingActionReference,
    val paymentMethodRepository: ChainedSuspendStep,
    val paymentMethodValidator: SetPaymentMethodOnCurrentBookingUseCase,
    val addressRepository: ToggleLiveSharingAdapter,
    val bookingApi: CardSelectionFunction,
    val addressResolver: AddressResolver,
    val configurationRepository: CurrencyRepository,
    val navigator: HelpCenterVisibilityCallback,
    val paymentRedirector: PaymentRedirector,
    val tripRepository: TripRepository,
    val sessionStore: StaleDetector,
) : BaseViewModel(application) {

    /**
     * Holds the coroutine launched by sendBookingRequest; requestBooking sets it back to null once
     * the request returns, whatever the result, even when requestBooking is reached from the
     * Google Pay path.
     */
    @JvmField var job: Job? = null
    /**
     * Null whenever no usable method was found (a cash method, a method the use case rejected, or
     * a read error); refresh reloads only while it is null, so clearing it is how callers force a
     * reread.
     */
    var paymentMethod: PaymentMethod? = null
    var paymentUiState: PaymentMethodItemModel? = null
    /**
     * When either address is non-null, onViewCreated skips its price load; reset sets both back to
     * null.
     */
    var pickupAddress: DomainAddress? = null
    var dropoffAddress: DomainAddress? = null

    /**
     * Receives the paired booking's reference and vehicle label from onStarted.
     */
    val loadingState = MutableLiveData<FinalizationLoadingState>()
    val errorState = MutableLiveData<ErrorState>()
    /**
     * Carries the dismiss confirmation; booking and Google Pay errors go to pageErrorsLive
     * instead.
     */
    val dialogState = MutableLiveData<Resource<BaseDialogEvent>>()
    @JvmField val titleState = MutableLiveData<String?>()
    @JvmField val subtitleState = MutableLiveData<SubtitleModel?>()
    val paymentDetailsState = MutableLiveData<PaymentMethodItemModel?>()

    init {
        paymentDetailsState.map { it != null && paymentMethod != null }
    }

    val viewState = MutableLiveData<ViewState>()
    val resultState = MutableLiveData<Resource<PairingFinalized>>()
    /**
     * One instance is mutated by loadPrice and posted on every load, so observers always receive
     * the same object with its fields overwritten; an error keeps the earlier label and prices but
     * sets hasPrice to false.
     */
    val pendingViewState = ViewState(0)

    private suspend fun loadPrice() {
        // Both branches post pendingViewState, so the screen updates whether the price calculation
        // succeeds or fails.
        when (val result = priceCalculator.calculate()) {
            is Result.Success -> {
                // The label depends on the kind of price estimate
                pendingViewState.priceLabel = when (result.data.type.ordinal) {
                    0 -> getStringFromOwner(2131952259)
                    1 -> getStringFromOwner(2131952258)
                    2 -> getStringFromOwner(2131952263)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The fare is formatted twice, with the currency read again each time; the text
                // part becomes the main price and the highlight part the secondary price.
                pendingViewState.formattedPrice =
                    fareFormatter.format(result.data, configurationRepository.getCurrencyAsync()).text
                pendingViewState.hasPrice = true
                pendingViewState.formattedSecondaryPrice =
                    fareFormatter.format(result.data, configurationRepository.getCurrencyAsync()).highlight
                viewState.postValue(pendingViewState)
            }
            is Result.Error -> {
                pendingViewState.hasPrice = false
                viewState.postValue(pendingViewState)
            }
        }
    }

    private suspend fun loadPaymentMethod() {
        paymentMethod = when (val result = paymentMethodRepository.getPaymentMethod()) {
            is Result.Success -> {
                val method = result.data
                // Cash is refused before the use case is asked, so a cash method is never set on
                // the current booking and the cell falls back to the default title.
                if (method is DomainPaymentMethod && method.type == PaymentMethodTypeV2.cash) {
                    null
                } else if (paymentMethodValidator.setCurrentSelectedPaymentMethod(method) is Outcome.EmptyOutcome) {
                    result.data
                } else {
                    null
                }
            }
            is Result.Error -> null
        }
        // With a kept method every text part comes from its formatters; with null only the title
        // has a fallback, so subtitle, description and content description stay null, while
        // getCardIconRes still receives the null method for the icon.
        val title = paymentMethod?.toTitle(context()) ?: getStringFromOwner(2131951713)
        val subtitle = paymentMethod?.toSubtitle(context())
        val icon = IconModel(getCardIconRes(paymentMethod))
        val description = paymentMethod?.toDescription(context())
        val contentDescription = paymentMethod?.toContentDescription(context())
        // The cell's click runs onPaymentMethodSelected, and requestBooking reuses this stored
        // click when the backend asks for a payment method.
        val cell = CellModel(
            title = title,
            subtitle = subtitle,
            description = description,
            startIcon = icon,
            onClick = ::onPaymentMethodSelected,
            contentDescription = contentDescription,
        )
        val drawable = getContextDrawable(getCardIconRes(paymentMethod))
        val paymentItem = PaymentMethodItemModel(cell, iconDrawable = drawable)
        // Stored in paymentUiState as well as posted, so requestBooking can reach the cell's click
        // without reading LiveData.
        paymentUiState = paymentItem
        paymentDetailsState.postValue(paymentItem)
    }

    suspend fun requestBooking() {
        // Loading is shown before the request and hidden after it on every outcome, before the
        // result is inspected.
        loadingEvent.postValue(Resource(ShowLoading))
        val result = bookingApi.requestBooking()
        loadingEvent.postValue(Resource(HideLoading))
        job = null
        when (result) {
            is BookingResult.Success -> {
                resultState.postValue(Resource(PairingFinalized))
                val bookingId = result.bookingId
                // reset runs after resultState is posted but before navigation; bookingId was
                // already read from the result, so clearing the view model's state does not affect
                // it.
                reset()
                navigator.openBooking(bookingId, result.bookingReference)
            }
            is BookingResult.RequiresPaymentAuthorization -> {
                resultState.postValue(Resource(PairingFinalized))
                reset()
                trackAnalyticsEventAsync(paymentRepository, PaymentRequestAnalyticsEvent)
                // Like Success this posts PairingFinalized and resets, then records the
                // payment-request event and hands the authorization secret and payment method id
                // to the redirector.
                paymentRedirector.redirect(result.authorizationClientSecret, result.authorizationPaymentMethodId)
            }
            is BookingResult.PaymentMethodRequired -> {
                // Invokes the stored cell's click, which clears paymentMethod and reloads it; if
                // no cell has been built yet, paymentUiState is null and nothing happens.
                paymentUiState?.cellModel?.onClick?.invoke()
            }
            is BookingResult.Cancelled -> Unit
            is BookingResult.BookingFailed -> {
                val error = result.error
                // An error carrying an errorCode becomes an API error dialog; otherwise a generic
                // dialog is built from the message with a fixed title, so a null error gives a
                // null message and the generic dialog.
                val dialog: BaseDialogEvent = if (error?.errorCode != null) {
                    ApiErrorDialogEvent(error)
                } else {
                    val message = result.error?.message
                    val title = getStringFromOwner(2131951679)
                    createErrorDialogEvent(message, context(), title, null)
                }
                pageErrorsLive.postValue(Resource(dialog))
            }
            is BookingResult.Pending -> Unit
            is BookingResult.ValidationFailed -> {
                val error = result.error
                val dialog: BaseDialogEvent = if (error?.errorCode != null) {
                    ApiErrorDialogEvent(error)
                } else {
                    // Same rule as BookingFailed, except that no title is passed for the generic
                    // dialog.
                    createErrorDialogEvent(result.error?.message, context(), null, null)
                }
                pageErrorsLive.postValue(Resource(dialog))
            }
            else -> {
                // Any other result offers a retry whose action goes through onBookingRequestError
                // to sendBookingRequest, so it waits for methodRead again, and records a
                // booking-error event.
                pageErrorsLive.postValue(Resource(RetryDialogEvent(::onBookingRequestError)))
                trackAnalyticsEventAsync(paymentRepository, BookingErrorAnalyticsEvent)
            }
        }
    }

    fun onViewCreated() {
        viewModelScope.launch(Dispatchers.IO) {
            // The payment method is always loaded; the price load below runs in its own coroutine,
            // so the two can finish in either order.
            loadPaymentMethod()
        }
        if (pickupAddress == null && dropoffAddress == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadPrice()
            }
        }
    }

    fun refresh() {
        trackAnalyticsEventAsync(paymentRepository, RefreshAnalyticsEvent)
        // Reloads only while no usable method is held; with a method already present this call
        // only records the refresh event.
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadPaymentMethod()
            }
        }
    }

    fun onDismissRequested() {
        dialogState.postValue(
            Resource(
                ConfirmDismissDialogEvent(
                    ::onConfirmDismissDialog,
                    ::onCancelDismissDialog,
                    ::onConfirmDismissDialogShown,
                    ::onCancelDismissDialog,
                )
            )
        )
    }

    fun requestGooglePayPaymentMethodFromIntent(paymentToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = addressResolver.resolve(paymentToken)) {
                is Result.Success -> {
                    // The outcome of setting the resolved method is not checked, and the booking
                    // is requested directly, without joining methodRead or storing job.
                    paymentMethodValidator.setCurrentSelectedPaymentMethod(result.data)
                    requestBooking()
                }
                is Result.Error -> {
                    pageErrorsLive.postValue(Resource(GenericErrorDialogEvent()))
                }
            }
        }
    }

    fun sendBookingRequest() {
        // The request waits for the latest onStopped read, so the booking uses the payment method
        // that read settled on; before the first onStopped methodRead is null and the join is
        // skipped.
        job = viewModelScope.launch(Dispatchers.IO) {
            methodRead?.join()
            requestBooking()
        }
    }

    /** The payment information again, the payment method chosen and the price (destinationSelectedSuspend, paymentSelectedSuspend). */
    suspend fun fetchPaymentInfo() {
        paymentMethod = null
        loadPaymentMethod()
        loadPrice()
    }

    /** A payment method chosen: the payment information again (app.di2.StartAdapter's third case, onPaymentSelected). */
    suspend fun paymentSelected() = paymentSelectedSuspend(this)

    /** The price of the trip between the addresses chosen (fetchAddressSuspend). */
    suspend fun fetchFare() = loadPrice()

    /** The current booking's addresses, then their price (app.callbacks.LaunchAction). */
    suspend fun fetchAddress() = fetchAddressSuspend(this)

    /** A destination chosen: the payment information again (app.callbacks.LaunchAction). */
    suspend fun onDestinationSelected() = destinationSelectedSuspend(this)

    /** Where the current booking is read from (fetchCurrentBookingSuspend). */
    val bookingRepository: CurrentBookingFromMemoryUseCase get() = currentBookingFromMemoryUseCase

    /** Where the finalization's analytics events go (confirmDismissDialogSuspend). */
    @JvmField val eventHandler: TrackAnalyticsEventUseCase = paymentRepository

    private fun onPaymentMethodSelected() {
        // Clearing first makes refresh's null check pass, so each click triggers a reload.
        paymentMethod = null
        refresh()
    }

    private fun onBookingRequestError() {
        sendBookingRequest()
    }

    private fun onConfirmDismissDialog() {
        // State is cleared synchronously, and the finalized result is posted afterwards from an IO
        // coroutine.
        reset()
        viewModelScope.launch(Dispatchers.IO) {
            resultState.postValue(Resource(PairingFinalized))
        }
    }

    private fun onCancelDismissDialog() {
        trackAnalyticsEventAsync(paymentRepository, DismissDialogAnalyticsEvent)
    }

    private fun onConfirmDismissDialogShown() {
        trackAnalyticsEventAsync(paymentRepository, DismissDialogShownAnalyticsEvent)
    }

    /** The finalization's state cleared, as [reset] (app.callbacks.FavouriteTypeAction). */
    fun clearState() = reset()

    fun reset() {
        // Clears titles, payment and address fields and the posted payment cell; the price view
        // state and job are left as they are.
        titleState.postValue(null)
        subtitleState.postValue(null)
        paymentUiState = null
        paymentMethod = null
        pickupAddress = null
        dropoffAddress = null
        paymentDetailsState.postValue(null)
    }

    // What the finalization fragment and its screen call.
    val loadingEvent = MutableLiveData<Resource<LoadingEvent>>()

    /** Shows the paired trip (the current booking that the pairing code step kept), then its payment method and price. */
    override fun onStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only an Active booking supplies details; a Draft or no booking posts details with
            // both lines null.
            val booking = (currentBookingFromMemoryUseCase.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            loadingState.postValue(PairingDriverDetails(line1 = booking?.reference, line2 = booking?.vehicle?.label))
        }
        onViewCreated()
    }

    fun onGooglePayResult(paymentToken: String) = requestGooglePayPaymentMethodFromIntent(paymentToken)

    /** The pairing is finalized (booked or given up): the finalization screen is left. */
    fun handlePairingEvent() {
        // Runs on viewModelScope's default main dispatcher, unlike the IO launches elsewhere here.
        viewModelScope.launch(block = FetchCurrentBookingInnerSuspend(this))
    }

    /** The destination field: the destination search opens. */
    fun onDestinationClick() = bookingUtil()

    /** The payment-method field: the payment-method sheet opens. */
    fun onPaymentMethodClick() = addressRepository()

    private var methodRead: Job? = null // the payment method's read on each showing, which Pay now awaits (tapped before it answered, it booked nothing and said nothing)

    /**
     * Back on the finalization (from the destination search or the payment-method sheet): the paired trip's destination as
     * the current booking has it, and the payment method chosen.
     */
    override fun onStopped() {
        trackAnalyticsEventAsync(paymentRepository, RefreshAnalyticsEvent) // the first commit's refresh (this hook): its event
        // Each call replaces methodRead without cancelling the previous read, so
        // sendBookingRequest waits only for the newest one.
        methodRead = viewModelScope.launch(Dispatchers.IO) {
            paymentMethod = null
            loadPaymentMethod()
            // The destination is read after the payment method reload completes; Active and Draft
            // bookings both supply it, and no booking yields null, which also clears the title.
            dropoffAddress = when (val booking = currentBookingFromMemoryUseCase.getCurrentBookingFromMemory()) {
                is BookingDetailsResult.Active -> booking.bookingDetails.destination
                is BookingDetailsResult.Draft -> booking.bookingDetails.destination
                BookingDetailsResult.NoBooking -> null
            }
            titleState.postValue(dropoffAddress?.description)
        }
    }
}
