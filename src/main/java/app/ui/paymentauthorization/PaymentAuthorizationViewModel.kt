/*
 * Drives the payment-authorization step of a placed booking by polling the in-memory booking and
 * acting on its trip phase. refresh launches pollBookingStatus, which runs once per second while
 * the polling flag is set and passes each active booking to handlePlacedBookingStatus. Phases that
 * need payment confirmation call the payment use case with the ids stored by setAuthorization, the
 * booking-confirmation phase calls the localized booking use case, and driver-assignment or
 * upcoming phases wait on the subclass and then run the confirmed callback. Failures reset the
 * shared flags, cancel pollingJob, may abort the booking and clear its id, and post a generic or
 * pre-auth error dialog.
 */
package app.ui.paymentauthorization

import analytics.PaymentErrorEvent
import analytics.PaymentRefreshEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.LocalizedBookingUseCase
import app.confirmpayment.ConfirmUpdatedBookingUseCase
import app.confirmpayment.ConfirmPaymentUseCaseImpl
import app.dialog2.BaseViewModel
import app.insets.tag
import app.logging.AppLogger
import app.confirmpayment.CallOutcome as Outcome
import app.result2.Result
import booking.abort.AbortBookingUseCase
import booking.clear.ClearBookingIdUseCase
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.BookingDetails
import model.PaymentRequest
import booking.TripPhase
import bookingresult.BookingDetailsResult
import common.Resource
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.GetPaymentMethodUseCase
import ui.dialog.BaseDialogEvent
import ui.dialog.DismissEvent
import ui.dialog.DismissRequestAction
import ui.dialog.PreauthErrorEvent

/**
 * Subclasses supply awaitBookingConfirmation and may override the error dialog states. Each
 * optional suspend callback is null-checked before use, and for bookingConfirmedCallback and
 * onPaymentConfirmed a null callback also skips the stopPolling or resetState call bundled with
 * it.
 */
abstract class PaymentAuthorizationViewModel(
    application: Application,
    protected val confirmBookingUseCase: LocalizedBookingUseCase,
    private val updateBookingUseCase: ConfirmUpdatedBookingUseCase,
    private val paymentUseCase: ConfirmPaymentUseCaseImpl,
    private val abortBookingUseCase: AbortBookingUseCase,
    protected val dismissFlowUseCase: ClearBookingIdUseCase,
    protected val placeBookingUseCase: CurrentBookingFromMemoryUseCase,
    protected val bookingConfirmedCallback: (suspend () -> Unit)?,
    protected val onPaymentConfirmed: (suspend () -> Unit)?,
    protected val onDismissedCallback: (suspend () -> Unit)?,
    protected val onPreAuthDismissed: (suspend () -> Unit)?,
    protected val eventDispatcher: TrackAnalyticsEventUseCase,
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase,
) : BaseViewModel(application) {

    /**
     * Set only by setAuthorization and passed unchanged to the payment use case; it stays null if
     * setAuthorization is never called.
     */
    private var paymentMethodId: String? = null

    private var authorizationClientSecret: String? = null

    /**
     * Set from the active in-memory booking in authorizePayment and cleared on a draft;
     * abortBooking takes its id from here, so an abort before any authorizePayment pass finds no
     * id and only clears the stored booking id.
     */
    protected var booking: BookingDetails? = null

    protected abstract suspend fun awaitBookingConfirmation()

    /**
     * Created by refresh and cancelled by resetState and onCleared; refresh reuses it while it is
     * still active instead of launching a second loop.
     */
    protected var pollingJob: Job? = null

    /**
     * Loop condition of pollBookingStatus; clearing it ends the loop only after the current pass
     * and its delay finish, whereas cancelling pollingJob stops the loop at its next suspension
     * point.
     */
    private var polling = false

    private var errorShown = false

    /**
     * Set when the booking reports a payment-method change; while it is set, refresh does not
     * start polling, and only resetState clears it.
     */
    private var changingPaymentMethod = false

    /**
     * Set once and never cleared, resetState included, so only the first
     * REQUIRES_PAYMENT_CONFIRMATION phase seen by this view model calls confirmPayment.
     */
    private var paymentConfirmationRequested = false

    /**
     * Overridable hooks for the dialog event that is posted on errors; the defaults wire dismissal
     * back to onErrorDismissed and onPreAuthErrorDismissed.
     */
    open fun getGenericErrorState(): BaseDialogEvent = genericErrorState

    open fun getPreAuthErrorState(): BaseDialogEvent = preAuthErrorState

    /**
     * Built from function references, so dismissing the dialog calls back into this view model.
     */
    private val genericErrorState = DismissRequestAction(::onErrorDismissed)

    private val preAuthErrorState = PreauthErrorEvent(::onPreAuthErrorDismissed)

    protected fun onErrorDismissed() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "onErrorDismissed",
        )
        // Launched in viewModelScope on the IO dispatcher, so the callback does not run once the
        // view model has been cleared.
        viewModelScope.launch(Dispatchers.IO) {
            handleErrorDismissed()
        }
    }

    fun onPreAuthErrorDismissed() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "onPreAuthErrorDismissed",
        )
        viewModelScope.launch(Dispatchers.IO) {
            onPreAuthDismissed?.invoke()
        }
    }

    protected suspend fun confirmBooking() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "confirmBooking",
        )
        // Only an error result is acted on, by showing the generic error and stopping polling; on
        // success nothing changes here and polling continues.
        val confirmBookingResult = confirmBookingUseCase.confirmBooking()
        if (confirmBookingResult is Result.Error) {
            this.showGenericError()
        }
    }

    private suspend fun confirmUpdateBooking() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "confirmUpdateBooking",
        )
        val bookingId = booking?.bookingId ?: ""
        val quoteResponse = updateBookingUseCase.fetchLocalizedQuote(
            request = PaymentRequest(bookingId),
        )
        // On success, resetState runs, which also cancels pollingJob, and then onPaymentConfirmed
        // runs; if the callback is null, neither step happens. On any error, the code, message and
        // id are logged and the generic error is shown.
        when (quoteResponse) {
            is Outcome.Success -> {
                AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "Booking confirmed",
                )
                onPaymentConfirmed?.let {
                    resetState()
                    it.invoke()
                }
            }

            is Outcome.Error -> {
                val code = quoteResponse.error?.code
                val message = quoteResponse.error?.message
                val id = quoteResponse.error?.id
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "Error confirming booking (confirmUpdateBooking) code=$code message=$message id=$id",
                )
                showGenericError()
            }
        }
    }

    /**
     * Clears the flag only; the running job is not cancelled, so the loop exits after its current
     * delay.
     */
    fun stopPolling() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "stopPolling",
        )
        polling = false
    }

    /**
     * Maps one trip phase to its action. Example: a booking read as
     * CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION sets changingPaymentMethod and confirms
     * payment, so a later refresh will not restart polling; an unlisted phase aborts the booking
     * with a reason that names the phase and then shows the generic error.
     */
    protected suspend fun handlePlacedBookingStatus(status: TripPhase) {
        when (status) {
            TripPhase.REQUIRES_PAYMENT_CONFIRMATION -> {
                AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: REQUIRES_PAYMENT_CONFIRMATION",
                )
                if (!paymentConfirmationRequested) {
                    paymentConfirmationRequested = true // payment confirmation is requested only once
                    confirmPayment()
                }
            }

            TripPhase.REQUIRES_BOOKING_CONFIRMATION -> {
                AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: REQUIRES_BOOKING_CONFIRMATION",
                )
                confirmBooking()
            }

            TripPhase.ASSIGNING_DRIVER,
            TripPhase.UPCOMING_BOOKING,
                -> {
                AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: ASSIGNING_DRIVER or UPCOMING_BOOKING",
                )
                onBookingConfirmed()
            }

            // authorizePayment maps a null phase to UNKNOWN, so a booking without a phase lands
            // here.
            TripPhase.UNKNOWN -> {
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: should not be UNKNOWN at this point",
                    includeStackTrace = true,
                )
                showGenericError()
            }

            TripPhase.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION -> {
                AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION",
                )

                // No once-only flag is checked in this branch, so every pass that reads this phase
                // calls confirmPayment.
                changingPaymentMethod = true
                confirmPayment()
            }

            else -> {
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "handlePlacedBookingStatus: error ${status.name}",
                )
                val reason = "Unknown booking status: ${status.name}"
                abortBooking(reason)
                showGenericError()
            }
        }
    }

    /**
     * Waits for the subclass's awaitBookingConfirmation before stopping polling and invoking
     * bookingConfirmedCallback; with no callback, polling keeps running.
     */
    protected suspend fun onBookingConfirmed() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "onBookingConfirmed",
        )
        awaitBookingConfirmation()
        bookingConfirmedCallback?.let {
            stopPolling()
            it.invoke()
        }
    }

    protected suspend fun confirmPayment() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "confirmPayment: paymentMethodId: $paymentMethodId",
        )
        // Polling is stopped before the call, so the loop ends after its current wait; success
        // only logs, and further phase checks need a new refresh.
        stopPolling()
        val confirmResult = paymentUseCase.confirmPayment(
            paymentMethodId = paymentMethodId,
            authorizationClientSecret = authorizationClientSecret,
        )
        when (confirmResult) {
            is Outcome.Success -> {
                AppLogger.logger.info(
                    tag = this.tag,
                    msg = "Payment confirmation requested",
                )
            }

            is Outcome.Error -> {
                val code = confirmResult.error?.code
                val message = confirmResult.error?.message
                val id = confirmResult.error?.id
                val error =
                    "Error confirming payment. Payment method=$paymentMethodId code=$code message=$message id=$id"
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = error,
                    includeStackTrace = true,
                )
                // The booking is aborted only if isBookingAbortable allows it, with the logged
                // text as the reason; then the pre-auth error dialog is shown instead of the
                // generic one.
                abortBooking(error)
                showPreAuthError()
            }
        }
    }

    protected suspend fun authorizePayment() {
        // Runs on each poll pass: an active booking is stored and dispatched by phase, a draft
        // shows the generic error and drops the stored booking, and a missing booking is only
        // logged, which leaves polling running.
        when (val bookingResult = placeBookingUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> {
                booking = bookingResult.bookingDetails
                handlePlacedBookingStatus(bookingResult.bookingDetails.tripPhase ?: TripPhase.UNKNOWN)
            }
            is BookingDetailsResult.Draft -> {
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "Booking not placed for payment authorization",
                    includeStackTrace = true,
                )
                this.showGenericError()
                booking = null
            }
            is BookingDetailsResult.NoBooking -> {
                AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "Booking not found for payment authorization",
                    includeStackTrace = true,
                )
            }
        }
    }

    fun showGenericError() {
        AppLogger.logger.errorOptional(
            tag = this.tag,
            msg = "showGenericError",
        )

        // resetState cancels pollingJob before the dialog is posted; when this runs inside
        // pollBookingStatus, it cancels that same loop at its next suspension point. The analytics
        // event is sent on the IO dispatcher separately from posting the dialog state.
        resetState()
        stopPolling()

        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                eventDispatcher.invoke(PaymentErrorEvent)
            }
            pageErrorsLive.postValue(Resource(getGenericErrorState()))
        }
        errorShown = true
    }

    /**
     * Same sequence as showGenericError, but it posts the pre-auth error state, whose dismissal
     * runs onPreAuthDismissed.
     */
    fun showPreAuthError() {
        AppLogger.logger.errorOptional(
            tag = this.tag,
            msg = "showPreAuthError",
        )

        resetState()
        stopPolling()

        if (!errorShown) {
            viewModelScope.launch(Dispatchers.IO) {
                eventDispatcher.invoke(PaymentErrorEvent)
            }
            pageErrorsLive.postValue(Resource(getPreAuthErrorState()))
        }
        errorShown = true
    }

    /**
     * Leaves paymentConfirmationRequested and the stored booking as they are; the cancelled
     * pollingJob stays in its field, and refresh checks isActive before launching a replacement.
     */
    fun resetState() {
        polling = false
        changingPaymentMethod = false
        pollingJob?.cancel()
        errorShown = false
    }

    fun refresh() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "refresh",
        )

        viewModelScope.launch(Dispatchers.IO) {
            // The refresh analytics event is sent on every call, even while a payment-method
            // change keeps polling from starting.
            eventDispatcher.invoke(PaymentRefreshEvent)
        }

        if (!changingPaymentMethod) {
            AppLogger.logger.debug(
                tag = this.tag,
                msg = "startPolling",
            )
            polling = true
            // A new loop is launched only when none exists or the last one has finished or been
            // cancelled, so repeated refreshes share one loop.
            if (pollingJob == null || pollingJob?.isActive == false) {
                pollingJob = viewModelScope.launch {
                    pollBookingStatus()
                }
            }

            // The completion handler is attached on every refresh call, including when the
            // existing job is reused.
            pollingJob?.invokeOnCompletion(
                pollingCompletionHandler(
                    viewModel = this,
                ),
            )
        }
    }

    override fun requestDismiss() {
        AppLogger.logger.debug(
            tag = this.tag,
            msg = "requestDismiss",
        )

        // Posts a dismiss event with no payload to messagesLive; it neither stops polling nor
        // clears the booking.
        val dismissEvent = DismissEvent(null)
        messagesLive.postValue(Resource(dismissEvent))
    }

    protected suspend fun abortBooking(reason: String) {
        // When isBookingAbortable returns false, nothing else runs, not even clearing the booking
        // id. Otherwise the abort use case is called only when a booking id is stored, either
        // outcome is only logged, and the stored booking id is cleared afterwards.
        if (!isBookingAbortable()) return

        val isBookedError = "Booking is in progress and  cannot be aborted"
        AppLogger.logger.errorOptional(
            tag = this.tag,
            msg = isBookedError,
            includeStackTrace = true,
        )
        booking?.bookingId?.let { bookingId ->
            AppLogger.logger.warning(
                tag = abortBookingUseCase.tag,
                msg = "ABORT BOOKING",
            )

            when (abortBookingUseCase.abortBooking(bookingId, reason)) {
                is Outcome.Success -> AppLogger.logger.debug(
                    tag = this.tag,
                    msg = "Booking aborted",
                    includeStackTrace = true,
                )

                is Outcome.Error -> AppLogger.logger.errorOptional(
                    tag = this.tag,
                    msg = "Error aborting booking",
                    includeStackTrace = true,
                )
            }
        }
        dismissFlowUseCase.clearBookingId()
    }

    protected suspend fun isBookingAbortable(): Boolean {
        // Reads the in-memory booking rather than the booking field and fetches fresh details by
        // its id; only a successful lookup whose cancellation is non-null returns false, and every
        // other path returns true.
        when (val bookingResult = placeBookingUseCase.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> {
                bookingResult.bookingDetails.bookingId?.let {
                    val bookingDetailsResult = getPaymentMethodUseCase.getBookingDetails(it)
                    when (bookingDetailsResult) {
                        is Result.Success -> {
                            val bookingDetails = bookingDetailsResult.data
                            return bookingDetails.cancellation == null
                        }
                        is Result.Error -> {
                            return true // if we cannot get the booking details, we assume it's abortable
                        }
                    }
                } ?: run {
                    return true // if bookingId is null, we assume it's abortable
                }
            }
            else -> {
                return true // if no booking is loaded, we assume it's abortable
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework as well; clearing the flag here also ends
        // any loop that is not yet cancelled.
        pollingJob?.cancel()
        polling = false
    }

    // The members that the code above and the screen call.
    /** The payment method and the server's client secret that the screen was opened with. */
    fun setAuthorization(paymentMethodId: String, authorizationClientSecret: String) {
        // confirmPayment reads these on each call, so they need to be set before polling reaches a
        // payment phase.
        this.paymentMethodId = paymentMethodId
        this.authorizationClientSecret = authorizationClientSecret
    }

    /** Follows the placed booking while polling; once the card processor's sheet has closed on a confirmed payment, polls on. */
    private suspend fun pollBookingStatus() {
        // Checked once per pass, so with a one-second interval a phase change is acted on within
        // about a second plus the time the pass takes.
        while (polling) {
            // Read before authorizePayment runs, so it reflects the booking as it was at the start
            // of this pass.
            val phase = (placeBookingUseCase.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails?.tripPhase
            authorizePayment()
            if (phase == TripPhase.REQUIRES_PAYMENT_CONFIRMATION && !errorShown) polling = true
            // The delay is a suspension point, so a cancelled pollingJob stops here.
            kotlinx.coroutines.delay(POLLING_INTERVAL_MS)
        }
    }

    private suspend fun handleErrorDismissed() {
        // With a null callback, dismissing the generic error does nothing further.
        onDismissedCallback?.invoke()
    }

    companion object {
        /**
         * Milliseconds between poll passes, so 1000 gives one pass per second.
         */
        const val POLLING_INTERVAL_MS = 1000L
    }
}
