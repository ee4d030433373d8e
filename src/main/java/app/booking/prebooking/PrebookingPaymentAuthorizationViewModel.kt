/*
 * Runs the screen that authorizes a prebooking's payment and lets the user change the payment
 * method. loadBooking fetches the booking into selectedPaymentMethod, passes it to
 * UpdateScreenWithBookingDataStep, then calls authorizePayment. authorizePayment runs the use case
 * on the IO dispatcher and goes on to submitPaymentMethod on success or to
 * handleAuthorizationFailure on failure. changePaymentMethod swaps the method, then either
 * authorizes again or submits directly. The stored booking is mutable state shared by all these
 * steps, and every result is reported by copying a new state into uiState.
 */
package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.Events
import booking.BookingDetails
import model.PaymentRequest
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEvent
import app.navigation.PrebookingPaymentAuthorizationNavigator as PrebookingPaymentAuthorizationCoordinator
import app.result2.Outcome
import app.result2.Result
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrebookingPaymentAuthorizationViewModel(
    application: Application,
    private val navigator: PrebookingPaymentAuthorizationCoordinator,
    private val prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    private val paymentMethodMapper: PaymentMethodMapper,
    private val paymentSdkRepository: PaymentSdkRepository,
    private val authorizationRepository: CancelBookingRepository,
    private val sessionManager: SessionManager,
    private val navigationRouter: NavigationRouter,
    val analyticsTracker: AnalyticsTracker,
    private val replayManager: TrackAnalyticsEventUseCase,
    private val paymentMethodChangeUseCase: PaymentMethodChangeUseCase,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val priceRepository: PriceRepository,
    val configurationRepository: ConfigurationRepository,
    // What UpdateScreenWithBookingDataStep shows of the booking: its date, its time and its fare.
    val dateFormatter: app.format.DateFormatter,
    val timeZone: app.format.DateFormatter,
    val priceFormatter: app.fare.format.FareFormatter,
) : BaseViewModel(application) {

    /**
     * Holds the whole screen state; every change goes through update, which swaps in a copy,
     * including from the IO coroutines.
     */
    val uiState = MutableStateFlow(PrebookingPaymentAuthorizationScreenState())

    /**
     * The booking being authorized: set by loadBooking, replaced by changePaymentMethod when a
     * token is attached, and null until a fetch succeeds.
     */
    var selectedPaymentMethod: BookingDetails? = null
    /**
     * Set only by changePaymentMethod's non-Google-Pay path, and cleared when a change fails, when
     * a submit finishes, or when onGooglePayResult runs; the authorization path started by a
     * change does not clear it.
     */
    var isPaymentMethodChanging: Boolean = false
    /**
     * Starting at 1, the first authorization failure shows the retry sheet and drops this to 0,
     * and every later failure asks for a new payment method; nothing shown resets it.
     */
    private var retryCount: Int = 1


    private suspend fun updateScreenWithBookingData() {

        // authorizePayment is switched to Main because it updates state and launches its own IO
        // coroutine, while this method runs on loadBooking's IO coroutine.
        selectedPaymentMethod?.let { bookingDetails ->

            withContext(Dispatchers.Main) {
                authorizePayment()
            }

        }

        // With no booking stored, nothing is authorized and the user is asked to pick a payment
        // method.
        if (selectedPaymentMethod == null) {
            withContext(Dispatchers.Main) {
                uiState.update { state ->
                    state.copy(
                        bottomSheetState = BottomSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD
                    )
                }
            }


        }
    }


    fun authorizePayment() {
        uiState.update { state ->
            state.copy(
                bottomSheetState = BottomSheetState.AUTHORIZING
            )
        }

        // The booking is read inside the coroutine, so a copy stored by changePaymentMethod just
        // before this call is the one authorized; if none is stored, the sheet stays at
        // AUTHORIZING.
        viewModelScope.launch(Dispatchers.IO) {

            val bookingDetails = selectedPaymentMethod ?: return@launch

            val outcome = prebookingPaymentAuthorizationUseCase.authorize(
                bookingDetails = bookingDetails,
            )
            when (outcome) {
                is Outcome.ErrorOutcome -> {
                    handleAuthorizationFailure()
                    replayManager.invoke(Events.PAYMENT_AUTHORIZATION_FAILED)
                }

                // EmptyOutcome means authorization passed, so the booking is submitted on this
                // same IO coroutine.
                Outcome.EmptyOutcome -> submitPaymentMethod(bookingDetails)
            }
        }
    }


    fun changePaymentMethod(paymentMethod: PaymentMethod?) {

        if (paymentMethod == null) return

        // Google Pay asks priceRepository to create a method for the booking's total, which is
        // null when no booking is stored, and leaves the sheet and the change flag unchanged.
        if (paymentMethod is PaymentMethod.Method && paymentMethod.type == "google_pay") {
            viewModelScope.launch {
                priceRepository.createGooglePayPaymentMethod(
                    amount = selectedPaymentMethod?.pricing?.totalPrice,
                )
            }
            return
        }

        val bookingDetails = selectedPaymentMethod ?: return

        uiState.update { currentState ->
            currentState.copy(
                bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_IN_PROGRESS
            )
        }

        isPaymentMethodChanging = true

        // bookingDetails is the same object as selectedPaymentMethod, so the stored booking is
        // mutated; a choice that is not a Method sets the type to null.
        bookingDetails.paymentMethodType = (paymentMethod as? PaymentMethod.Method)?.type

        viewModelScope.launch(Dispatchers.IO) {

            when (val result = paymentMethodChangeUseCase(bookingDetails)) {
                is Result.Error -> {
                    uiState.update { currentState ->
                        currentState.copy(
                            bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED
                        )
                    }
                    isPaymentMethodChanging = false

                }

                is Result.Success -> {
                    // The copy with the token replaces selectedPaymentMethod before
                    // authorizePayment reads it; the other branch submits the original,
                    // already-mutated booking.
                    if (result.data.requiresAuthorization) {
                        //if yes - attach the returned token to the booking and authorize
                        selectedPaymentMethod = selectedPaymentMethod?.copy(
                            token = result.data.token
                        )
                        authorizePayment()
                    } else {
                        //if no - process normally and navigate
                        submitPaymentMethod(bookingDetails)
                    }
                }
            }

        }
    }


    private suspend fun submitPaymentMethod(bookingDetails: BookingDetails) {

        when (val outcome =
            paymentMethodRepository.process(
                PaymentRequest(bookingDetails.bookingId ?: ""),
            )) {
            is Outcome.ErrorOutcome -> {
                uiState.update { currentState ->
                    currentState.copy(
                        bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED
                    )
                }
                isPaymentMethodChanging = false

            }

            Outcome.EmptyOutcome -> {
                uiState.update { currentState ->
                    currentState.copy(
                        bottomSheetState = BottomSheetState.SUCCESS
                    )
                }
                isPaymentMethodChanging = false

                // Keeps the SUCCESS sheet visible for two seconds; navigation is then launched on
                // Main because this code runs on an IO coroutine.
                delay(2000L)

                viewModelScope.launch(Dispatchers.Main) {
                    navigator.navigateToBookingDetails()
                }
            }
        }


    }


    fun handleAuthorizationFailure() {
        // Example: with retryCount 1, the first failure shows ERROR_AUTHORIZATION_FAILED_RETRY and
        // sets it to 0; the second shows ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD.
        uiState.update { state ->
            // Update the retry count
            if (retryCount > 0) {
                retryCount -= 1
                state.copy(bottomSheetState = BottomSheetState.ERROR_AUTHORIZATION_FAILED_RETRY)
            } else {
                // Retries exhausted, allow user to select a new payment method
                state.copy(bottomSheetState = BottomSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }

    }

    /**
     * Only showPaymentMethodSelector changes; the bottom sheet state is left as it is.
     */
    fun setSubmitEnabled(shouldEnable: Boolean) {
        uiState.update { state ->
            state.copy(showPaymentMethodSelector = shouldEnable)
        }
    }


    // The members that the fragment calls.
    /** Reads the prebooking from the API server, then authorizes its card payment. */
    fun loadBooking(bookingId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any result other than Result.Success becomes null here and replaces any booking
            // stored before.
            selectedPaymentMethod = (prebookingPaymentAuthorizationUseCase.fetchBooking(bookingId) as? Result.Success)?.data
            PaymentAuthorizationCollector()
            // The screen step gets this coroutine's scope and finishes before authorization
            // starts.
            selectedPaymentMethod?.let { UpdateScreenWithBookingDataStep(this@PrebookingPaymentAuthorizationViewModel, it).invoke(this) }
            updateScreenWithBookingData() // a booking read is authorized; none read, the failure shows
        }
    }

    /** Google Pay's payment data: never returned here (its stand-in), so the payment method is not changed. */
    fun onGooglePayResult(paymentResult: String) {
        // paymentResult is not read; the change always ends as failed.
        uiState.update { it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED) }
        isPaymentMethodChanging = false
    }

    /** The card processor's activity result: its stand-in answers in [authorizePayment]'s call instead. */
    fun onConfirmPaymentResult(requestCode: Int, data: android.content.Intent?) = Unit

    fun onResume() = Unit

    /** Cancels the prebooking on the API server (the cancellation dialog's positive action, app.callbacks.LoaderAdapter). */
    suspend fun cancelBooking(bookingId: String) {
        // If the repository call throws, the loading state is not set to SUCCESS; the call runs in
        // the caller's coroutine context.
        authorizationRepository.cancelBooking(bookingId)
        uiState.update { it.copy(bottomSheetLoadingState = LoadingState.SUCCESS) }
    }
}
