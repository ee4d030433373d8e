/*
 * Holds the delivery order form as one `DeliveryViewState` in `uiState`. It fills the form's
 * fields from use cases and repositories: addresses, the user's name, order reference, payment
 * method and schedule. It sends the delivery request and maps each `CreateBookingResult` to an
 * event, a dialog on `pageErrorsLive`, or a reset. The private fields (addresses, payment method,
 * `customNote`, `scheduledTime`) mirror what the form shows, and `isLoadingDelivery` stops reloads
 * while a request runs. `onStarted` loads the form without an offer, `onStopped` reloads addresses
 * and starts the offer fetch once both are known, and `requestDelivery` drives the result
 * handling.
 */
package app.delivery.order

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.DeliveryOrderFailed
import app.analytics.DeliveryOrderScreenViewed
import app.analytics.DeliveryOrdered
import app.analytics.ScheduledDeliveryOrderFailed
import app.analytics.ScheduledDeliveryOrdered
import app.delivery.order.CreateDeliveryBookingUseCase
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.bookingaddresses.FetchBookingAddressesUseCase
import app.booking.BookingType
import app.bookingresult.CreateBookingResult
import couponrepo.CouponRepository
import configuration.CurrencyRepository
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.fetchusername.FetchUserFullNameUseCase
import app.fieldactions.OrderReferenceFieldAction
import app.format.DateFormatter
import app.logging.AppLogger
import app.nameactions.NameFieldAction
import app.offer.fetch.FetchAndSaveOfferUseCase
import app.payment.EmptyPaymentMethod
import paymentmethod.PaymentMethod
import app.paymentdisplay.displayDescription
import app.paymentdisplay.displayDetail
import app.paymentdisplay.displayName
import app.paymenterrors.PaymentErrorShownAction
import app.paymentfailures.PaymentFailureAction
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import app.paymentmethods.FetchPaymentMethodUseCase
import app.pricing.PricingRepository
import app.profile.ProfileRepository
import common.Resource
import app.remoteconfig.ResourceProvider
import app.result2.Outcome
import app.result2.Result
import util.logTag
import app.text.asPlaceholder
import app.ui.model.CellModel
import app.ui.model.IconModel
import app.ui.dialog.AreaUnavailableState
import ui.dialog.BookingErrorState
import app.ui.dialog.BookingFailedState
import app.ui.dialog.GenericErrorState
import app.ui.dialog.PaymentFailedState
import app.ui.dialog.TimeUnavailableState
import app.ui.dialog.ValidationFailedState
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import app.ui.util.getString
import app.ui.util.paymentMethodIcon
import app.delivery.order.DeliveryDetailsRepository
import com.belronex.core.domain.model.address.DomainAddress
import analytics.TrackAnalyticsEventUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch

/**
 * Delivery order screen: pickup and destination, order reference and name fields,
 * payment method, scheduling and the delivery request.
 */
class DeliveryOrderViewModel(
    application: Application,
    val bookingRepository: FetchAndSaveOfferUseCase,
    private val orderRepository: FetchBookingAddressesUseCase,
    private val addressRepository: FetchUserFullNameUseCase,
    private val pricingRepository: PricingRepository,
    private val timeFormatter: FetchPaymentMethodUseCase,
    val paymentUseCase: SetPaymentMethodOnCurrentBookingUseCase,
    val vehicleRepository: DeliveryDetailsRepository,
    private val bookingUseCase: CreateDeliveryBookingUseCase,
    val couponRepository: CouponRepository,
    val profileRepository: ProfileRepository,
    private val configurationRepository: CurrencyRepository,
    internal val analyticsTracker: TrackAnalyticsEventUseCase,
    private val resourceProvider: ResourceProvider,
    private val stringFormatter: DateFormatter,
    private val addressFormatter: () -> Unit,
    private val navigationRouter: () -> Unit,
    private val errorMapper: () -> Unit,
    private val messageNotifier: (String, booking.BookingDetails) -> Unit,
    private val validator: suspend () -> Unit,
    private val dialogFactory: () -> Unit,
    private val eventBus: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * The form's single state; every change goes through `update { it.copy(...) }`, and
     * `resetState` replaces it with a fresh `DeliveryViewState()`.
     */
    val uiState = MutableStateFlow(DeliveryViewState())

    /**
     * Receives `Resource(DefaultHolder)` only when a booking succeeds or needs confirmation;
     * `postValue` lets background coroutines deliver it.
     */
    val events = MutableLiveData<Resource<DefaultHolder>>()

    /**
     * Set at the start of `requestDelivery` and cleared by most outcomes; after `Pending` or
     * `ConfirmationRequired` it stays true until `onErrorDismissed` or `onOrderUpdated` clears it.
     */
    private var isLoadingDelivery = false
    /**
     * Both addresses must be non-null before an offer fetch is started, in `onStopped` and
     * `updateFare`; `resetState` clears them.
     */
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    /**
     * Assigned only by `updatePaymentInfo`, which keeps a method only if setting it on the booking
     * returns `Outcome.EmptyOutcome`; null makes the payment cell show its choose-a-method text.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * The last payment cell built; `requestDelivery` reuses its `onClick` when the booking reports
     * a missing payment method.
     */
    private var paymentSheet: PaymentMethodItemModel? = null
    /**
     * Picks the scheduled or immediate analytics events; `resetState` leaves it as it is.
     */
    private var scheduledTime: ZonedDateTime? = null
    /**
     * When set, it becomes the payment cell's title and the method's name moves to the subtitle.
     */
    private var customNote: String? = null
    /**
     * Cancelled and set to null as soon as `createBooking` returns, whatever the result.
     */
    var activeJob: Job? = null

    // What the first commit's screen (DeliveryOrderScreenKt.kt) observes, with isFormValid: the sheet loading
    // (updateFields) and the order being sent.
    val isLoading: LiveData<Boolean> get() = isRefreshingLive
    /**
     * `asLiveData` collects `uiState` only while the LiveData has active observers.
     */
    val isSubmitting: LiveData<Boolean> = uiState.map { it.isBookButtonLoading }.asLiveData()

    /**
     * Loading is posted before the IO coroutine starts, so the screen shows it at once.
     * `submitOrder(false)` fills the fields without fetching an offer, then loading is switched
     * off.
     */
    override fun onStarted() {
        isFormValid.value = false // the activity's: an order opened again waits for its own offer (Confirm sent the previous order's)
        updateFields(2)

        viewModelScope.launch(Dispatchers.IO) {
            submitOrder(false) // the offer is read by the resume (onStopped): read here too, a failure showed its dialog twice
            updateFields(0)
        }
    }

    /**
     * Tracks the screen view on every call, even while a delivery request runs; only the reloads
     * below are skipped then.
     */
    override fun onStopped() {
        trackAnalyticsEventAsync(analyticsTracker, DeliveryOrderScreenViewed)
        // Nothing is reloaded while a delivery request is running
        if (isLoadingDelivery) return
        viewModelScope.launch {
            fetchAddresses()
            if (pickupAddress != null && destinationAddress != null) {
                updateFields(2)
                // Runs on IO in a child coroutine, after addresses were read and loading was
                // posted.
                viewModelScope.launch(Dispatchers.IO) { FetchOfferContinuation(this@DeliveryOrderViewModel, this) }
            }
        }
        // Launched apart from the address coroutine above, so the two may finish in either order.
        if (paymentMethod == null) viewModelScope.launch(Dispatchers.IO) { updatePaymentInfo() }
    }

    /**
     * The state is reset before `eventBus` runs, so a reopened form starts empty.
     */
    override fun requestDismiss() {
        resetState()
        viewModelScope.launch { eventBus() }
    }

    /**
     * On success, both addresses and their fields are replaced. On error, the previous addresses
     * stay and only a log line is written.
     */
    private suspend fun fetchAddresses() {
        when (val response = orderRepository.fetchBookingAddresses()) {
            is Result.Success -> with(response.data) {
                pickupAddress = pickup
                destinationAddress = destination
                updateAddressFields()
            }
            is Result.Error -> AppLogger.error(logTag(this), "Error fetching booking addresses")
        }
    }

    /**
     * Builds the payment cell from `paymentMethod` and `customNote`. Example: method "Visa" with
     * no note gives title "Visa" and no subtitle. With note "Work", the title is "Work" and the
     * subtitle "Visa". With no method, the title is a resource string. A null display name falls
     * back to "".
     */
    private fun updatePaymentSheet() {
        val method = paymentMethod
        val title = if (method != null) {
            customNote ?: method.displayName(context, false) ?: ""
        } else {
            getString(2131951713)
        }
        val subtitle = if (customNote != null) paymentMethod?.displayName(context, false) else null
        val icon = IconModel(paymentMethodIcon(paymentMethod))
        val detail = paymentMethod?.displayDetail(context)
        val description = paymentMethod?.displayDescription(context)
        val cell = CellModel(
            title = title,
            subtitle = subtitle,
            contentDescription = detail,
            startIcon = icon,
            onClick = ::onPaymentMethodSelected,
            description = description
        )
        paymentSheet = PaymentMethodItemModel(cell)
        uiState.update { it.copy(currentPaymentMethod = paymentSheet) }
    }

    /**
     * Only tracks failure analytics; the event depends on whether a time was scheduled.
     */
    fun refreshUi() {
        val event = if (scheduledTime != null) ScheduledDeliveryOrderFailed else DeliveryOrderFailed
        trackAnalyticsEventAsync(analyticsTracker, event)
    }

    /**
     * Fills the name field only while it is empty, so a typed name is never overwritten; a failed
     * fetch leaves the field untouched.
     */
    private suspend fun loadDeliveryNote() {
        if (uiState.value.name.value.isNullOrEmpty()) {
            val result = addressRepository.fetchUserName()
            when (result) {
                is Result.Success -> uiState.update {
                    it.copy(
                        name = InputFieldModel(
                            title = getString(2131951832),
                            value = result.data,
                            hint = getString(2131951831).asPlaceholder(),
                            onValueChange = NameChangeHandler(this)::invoke,
                            onClear = NameFieldAction(this, 1)
                        )
                    )
                }
                is Result.Error -> Unit
            }
        }
    }

    /**
     * Only the name field's value changes; its title, hint and handlers stay.
     */
    fun updateNote(note: String) {
        uiState.update {
            it.copy(name = uiState.value.name.copy(value = note))
        }
    }

    /**
     * Only the order reference's value changes; the rest of that field's model stays.
     */
    fun updatePickupText(text: String) =
        uiState.update {
            it.copy(orderReference = uiState.value.orderReference.copy(value = text))
        }

    /**
     * Marks the request as running and the button as loading before the suspending `createBooking`
     * call. Each branch then posts an event, a dialog or a reset. The final update always turns
     * the button's loading off, even for `Pending`.
     */
    suspend fun requestDelivery() {
        isLoadingDelivery = true
        uiState.update {
            it.copy(isBookButtonLoading = true)
        }
        val response = bookingUseCase.createBooking(type = BookingType.DELIVERY)
        activeJob?.cancel()
        activeJob = null

        when (response) {
            is CreateBookingResult.ConfirmationRequired -> {
                events.postValue(Resource(DefaultHolder))
                messageNotifier(response.bookingId, response.details)
                // `messageNotifier` gets the booking id and details. `isLoadingDelivery` is not
                // cleared here, so `onStopped` skips reloads until `onOrderUpdated` or
                // `onErrorDismissed`.
                resetState() // placed, its card authorized next: the next order starts anew, as after a placed cash one
            }
            is CreateBookingResult.Success -> {
                events.postValue(Resource(DefaultHolder))
                resetState()
                val event = if (scheduledTime != null) ScheduledDeliveryOrdered else DeliveryOrdered
                trackAnalyticsEventAsync(analyticsTracker, event)
                // `validator` is a suspend call, so `isLoadingDelivery` stays true until it
                // returns.
                validator()
                isLoadingDelivery = false
            }
            is CreateBookingResult.Failure -> {
                val error = response.error
                // An error with a message shows that message's dialog; otherwise a generic
                // failed-booking dialog is shown. Both buttons call `onErrorDismissed`.
                if (error?.message != null) {
                    pageErrorsLive.postValue(
                        Resource(BookingErrorState(error, onConfirm = ::onErrorDismissed, onDismiss = ::onErrorDismissed))
                    )
                } else {
                    pageErrorsLive.postValue(Resource(BookingFailedState(::onErrorDismissed, ::onErrorDismissed)))
                }
                // Failure analytics are tracked here, for validation failures and for unknown
                // results; payment, area and time failures track nothing.
                refreshUi()
                isLoadingDelivery = false
            }
            is CreateBookingResult.ValidationFailure -> {
                val error = response.error
                // Both dialogs call `onBookingValidationErrorDialogShown` when shown, which clears
                // the loading flags like a dismiss does.
                if (error?.message != null) {
                    pageErrorsLive.postValue(
                        Resource(BookingErrorState(error, onShown = ::onBookingValidationErrorDialogShown))
                    )
                } else {
                    pageErrorsLive.postValue(Resource(ValidationFailedState(::onBookingValidationErrorDialogShown)))
                }
                refreshUi()
                isLoadingDelivery = false
            }
            is CreateBookingResult.PaymentFailure -> {
                val error = response.error
                // The payment dialogs get actions built with this view model and the value 2.
                val state = if (error?.message != null) {
                    BookingErrorState(error, onShown = PaymentErrorShownAction(this, 2))
                } else {
                    PaymentFailedState(PaymentFailureAction(this, 2))
                }
                pageErrorsLive.postValue(Resource(state))
                isLoadingDelivery = false
            }
            is CreateBookingResult.AreaFailure -> {
                val error = response.error
                // Without a message, the fixed area-unavailable state is shown; with one, the
                // error's own dialog is shown.
                val state = if (error?.message != null) BookingErrorState(error) else AreaUnavailableState
                pageErrorsLive.postValue(Resource(state))
                isLoadingDelivery = false
            }
            is CreateBookingResult.TimeFailure -> {
                val error = response.error
                val state = if (error?.message != null) BookingErrorState(error) else TimeUnavailableState
                pageErrorsLive.postValue(Resource(state))
                isLoadingDelivery = false
            }
            is CreateBookingResult.PaymentMethodMissing -> {
                // Opens the payment choice as if the payment cell were tapped, which calls
                // `errorMapper`. If no cell was built yet, nothing opens.
                paymentSheet?.cellModel?.onClick?.invoke()
                uiState.update { it.copy(isBookButtonLoading = false) }
                isLoadingDelivery = false
            }
            is CreateBookingResult.Pending -> Unit
            is CreateBookingResult.Cancelled -> isLoadingDelivery = false
            else -> {
                pageErrorsLive.postValue(Resource(GenericErrorState()))
                refreshUi()
                isLoadingDelivery = false
            }
        }
        uiState.update {
            it.copy(isBookButtonLoading = false)
        }
    }

    /**
     * The field is set before the state update. The button's text depends on whether a time is
     * set. A null time shows no date text.
     */
    private suspend fun updateScheduledTime(time: ZonedDateTime?) {
        scheduledTime = time
        uiState.update {
            // The prebooking flag is read again on every retry of the update
            val isPrebookingEnabled = configurationRepository.isPrebookingEnabled()
            it.copy(
                schedule = DeliveryScheduleModel(
                    isPrebookingEnabled,
                    time?.let { selected -> stringFormatter.formatDate(selected) },
                    PrimaryButtonModel(
                        getString(if (time != null) 2131952564 else 2131952563),
                        onClick = dialogFactory
                    )
                )
            )
        }
    }

    /** Forgets the chosen payment method: the payment cell shows the choose-a-method text again. */
    fun clearSelectedPaymentMethod() {
        paymentMethod = null
        customNote = null
        updatePaymentSheet()
    }

    /**
     * Clears the addresses and payment data and replaces the whole form state, typed name and
     * order reference included. `scheduledTime`, `isLoadingDelivery` and `activeJob` are left as
     * they are.
     */
    private fun resetState() {
        paymentSheet = null
        pickupAddress = null
        destinationAddress = null
        paymentMethod = null
        customNote = null

        uiState.update { DeliveryViewState() }
    }

    /**
     * Three outcomes are possible. `EmptyPaymentMethod` clears the booking's method and stores
     * null. A method whose setting returns `EmptyOutcome` is kept. Any other outcome or a fetch
     * error stores null. The cell is rebuilt in every case.
     */
    suspend fun updatePaymentInfo() {
        val result = timeFormatter.fetchPaymentMethod()
        paymentMethod = when (result) {
            is Result.Success -> {
                val method = result.data
                if (method is EmptyPaymentMethod) {
                    paymentUseCase(null) // none: nor the booking's (a card deleted on another device stayed its method)
                    null
                } else if (paymentUseCase.setCurrentSelectedPaymentMethod(method as PaymentMethod) is Outcome.EmptyOutcome) {
                    method
                } else {
                    null
                }
            }
            is Result.Error -> null
        }
        updatePaymentSheet()
    }

    /**
     * Starts the offer fetch only when both addresses are known; the payment cell is rebuilt
     * either way.
     */
    private suspend fun updateFare() {
        if (pickupAddress != null && destinationAddress != null) {
            updateFields(2)
            viewModelScope.launch(Dispatchers.IO) { FetchOfferContinuation(this@DeliveryOrderViewModel, this) }
        }
        updatePaymentSheet()
    }

    /**
     * `fetchAddresses` updates the address fields only on success. The second
     * `updateAddressFields` call fills their titles and hints even when the fetch failed, with
     * empty values.
     */
    private suspend fun submitOrder(calculateFare: Boolean) {
        fetchAddresses()
        updateAddressFields()
        // The order reference field is built only while empty, so text already typed survives a
        // reload.
        if (uiState.value.orderReference.value.isNullOrEmpty()) {
            uiState.update {
                it.copy(
                    orderReference = InputFieldModel(
                        title = getString(2131951836),
                        value = "",
                        hint = getString(2131951835).asPlaceholder(),
                        onValueChange = OrderReferenceChangeHandler(this)::invoke,
                        onClear = OrderReferenceFieldAction(this, 3)
                    )
                )
            }
        }
        loadDeliveryNote()
        updatePaymentInfo()
        // The schedule loads in its own coroutine, in parallel with the rest. A fetch that is not
        // `Result.Success` gives null, which shows no scheduled time.
        viewModelScope.launch(Dispatchers.IO) { updateScheduledTime((profileRepository.fetch() as? Result.Success)?.data) } // the booking's date, as it is sent
        if (calculateFare) updateFare()
    }

    /**
     * A null address shows as "". Copying the existing models keeps any other properties of those
     * fields.
     */
    private fun updateAddressFields() {
        val pickupLabel = pickupAddress?.description ?: ""
        val destinationLabel = destinationAddress?.description ?: ""
        uiState.update {
            it.copy(
                pickupAddress = it.pickupAddress.copy(
                    title = getString(2131951839),
                    value = pickupLabel,
                    hint = getString(2131951838).asPlaceholder(),
                    onClick = addressFormatter
                ),
                deliveryAddress = it.deliveryAddress.copy(
                    title = getString(2131951824),
                    value = destinationLabel,
                    hint = getString(2131951823).asPlaceholder(),
                    onClick = navigationRouter
                )
            )
        }
    }

    // The members that the delivery order's screen, fragment and view model call.
    private val context: Context get() = getApplication()

    /** The form's state while it loads (2) and once loaded (0). */
    private fun updateFields(state: Int) = isRefreshingLive.postValue(state == 2)

    /**
     * Clears the request flag, the form's loading and the button's loading, in that order.
     */
    fun onErrorDismissed() {
        isLoadingDelivery = false
        updateFields(0) // the offer's failed fetch (FetchOfferContinuation's dialog) loads no more
        uiState.update { it.copy(isBookButtonLoading = false) }
    }

    /**
     * A validation dialog being shown ends the request just like a dismissed error.
     */
    fun onBookingValidationErrorDialogShown() = onErrorDismissed()

    /**
     * Used as the payment cell's click, also from the `PaymentMethodMissing` branch.
     */
    private fun onPaymentMethodSelected() = errorMapper()

    /** Google Pay's payment data (its stand-in never returns any, so nothing is paid this way). */
    fun makeIntentPayment(paymentJson: String) {
        // The payment JSON is handed to the coroutine on IO; nothing waits for it here.
        viewModelScope.launch(Dispatchers.IO) { RequestGooglePayPaymentCoroutine(this@DeliveryOrderViewModel, paymentJson)() }
    }

    /** Whether the form may be sent: once the delivery's offer is saved on the booking (FetchOfferContinuation). */
    val isFormValid = MutableLiveData(false)

    /**
     * `postValue` allows this to be called from background coroutines.
     */
    fun loadForm(isValid: Boolean) = isFormValid.postValue(isValid)

    /** Loads the order again, its offer too (the no-offer dialog's retry). */
    fun submitOrder() {
        // Unlike `onStarted`, this also fetches the offer, through `updateFare`.
        viewModelScope.launch(Dispatchers.IO) { submitOrder(true) }
    }

    /** The date chosen on the delivery's date sheet. */
    suspend fun updateDates(time: ZonedDateTime?) = updateScheduledTime(time)

    /** The schedule shown again for the time chosen (after the date was picked). */
    suspend fun updateDeliverySchedule() = updateScheduledTime(scheduledTime)

    /** A delivery was submitted: the form may be sent again. */
    fun onOrderUpdated() {
        // Only the request flag is cleared; the button's loading was already turned off by
        // `requestDelivery`.
        isLoadingDelivery = false
    }

    fun onConfirmDeliveryClicked() {
        // The request is prepared on IO by a coroutine object given this view model; nothing is
        // awaited here.
        viewModelScope.launch(Dispatchers.IO) { PrepareDeliveryRequestCoroutine(this@DeliveryOrderViewModel)() }
    }
}
