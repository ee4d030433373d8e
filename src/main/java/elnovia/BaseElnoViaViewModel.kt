package elnovia

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import booking.BookingDetails
import app.offer.callback.ConfirmCallback
import com.belronex.passengerapp.R
import common.Resource
import configuration.CurrencyRepository as ConfigurationRepository
import ui.dialog.ElnoViaCancellationConfirmationEvent
import errors.ApiError
import app.format.PriceFormatter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import outcome.BookingDetailsResult
import booking.BookingRepository
import app.ui.util.getFormattedString
import app.ui.util.getString
import app.result2.Result
import tracking.TrackingEvent
import usecase.BookingDetailsFetcher
import usecase.BookingUseCase
import usecase.DefaultBookingDetailsFetcher
import java.util.Timer
import java.util.TimerTask

/**
 * Shared implementation for the ride-tracking screens.
 *
 * Loads the current booking, polls for changes while the booking has an id, and builds the
 * cancellation confirmation shown to the user.
 */
abstract class BaseElnoViaViewModel(
    app: Application,
    bookingFetcher: DefaultBookingDetailsFetcher,
    private val bookingUseCase: BookingUseCase,
    private val bookingRepository: app.cancellation.CancelBookingUseCase,
    private val eventTracker: TrackAnalyticsEventUseCase,
    private val priceFormatter: PriceFormatter,
    private val bookingFetchFunction: suspend (String) -> Unit,
    private val dismissCallback: suspend () -> Unit,
    private val onResultCallback: suspend () -> Unit,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel(app), ConfirmCallback {

    @JvmField val canCancelLiveData = MutableLiveData<Boolean>()
    /** Most recent booking snapshot observed by the view model. */
    @JvmField protected var booking: BookingDetails? = null
    val bookingLiveData = MutableLiveData<BookingDetails>()
    private var refreshTimer: Timer? = null
    private var refreshJob: Job? = null
    private var loadJob: Job? = null // refresh's read: a pause before it answers stops it, and the polling it would start
    @JvmField internal var cancelJob: Job? = null
    var bookingFetcher: BookingDetailsFetcher = bookingFetcher
    var currencyCode: String = ""

    init {
        viewModelScope.launch(Dispatchers.IO) {
            onInitialize()
        }
    }

    private val pollIntervalMillis: Long = 5000L

    /** Hook for subclasses; does nothing by default. */
    open fun onInitialize() {}

    /** Loads the booking again, publishes it and starts polling. */
    open fun refresh() {
        onConfirm()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchBooking()) {
                is Result.Success -> {
                    booking = result.data
                    bookingLiveData.postValue(result.data)
                    onBookingFetched()
                    updateLiveData()
                    ensureActive() // a booking handed on stopped the polling (and this read): it starts no more
                    startPolling()
                }
                is Result.Error -> {
                    updateLiveData()
                    startPolling()
                }
            }
        }
    }

    /** Hook for subclasses; does nothing by default. */
    protected open fun onViewResumed() {}

    /** Hook run when the booking was read; does nothing by default. */
    open fun onBookingFetched() {}

    /** The booking last read. */
    fun bookingAccessor(): BookingDetails? = booking

    /** Polls the booking at a fixed rate, skipping a tick while the previous poll still runs. */
    @Synchronized fun startPolling() {
        if ((booking?.id ?: bookingFetcher.followedBookingId) != null && refreshTimer == null) {
            val intervalMillis = getPollIntervalMillis()
            refreshTimer = Timer(false).also {
                it.scheduleAtFixedRate(
                    object : TimerTask() {
                        override fun run() = synchronized(this@BaseElnoViaViewModel) {
                            if (refreshTimer !== it) return@synchronized
                            val currentRefreshJob = refreshJob
                            if (currentRefreshJob == null || currentRefreshJob.isCompleted) {
                                val latestBooking = booking
                                refreshJob = viewModelScope.launch(Dispatchers.IO) {
                                    pollBooking()
                                    val result = fetchBooking()
                                    if (result is Result.Success && result.data != latestBooking) {
                                        booking = result.data
                                        bookingLiveData.postValue(result.data)
                                        onBookingFetched()
                                    }
                                    updateLiveData()
                                }
                            }
                        }
                    },
                    0L,
                    intervalMillis
                )
            }
        }
    }

    @Synchronized fun stopPolling() {
        loadJob?.cancel()
        refreshJob?.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
    }
    override fun onCleared() = stopPolling() // the view model gone, its timer too

    /** Runs the polling callback once. */
    open suspend fun pollBooking() {
        onResultCallback()
    }

    /** Fetches the current booking; a failed or empty lookup becomes an error. */
    open suspend fun fetchBooking(): Result<BookingDetails> {
        val bookingHolder = bookingFetcher.fetch()
        return when (bookingHolder) {
            is BookingDetailsResult.Loaded -> Result.Success(bookingHolder.value)
            is BookingDetailsResult.Failure, BookingDetailsResult.Empty -> Result.Error(ApiError("Missing booking"))
        }
    }

    /** Hook run before the cancellation dialog is built. */
    open fun clearCancelState() {}

    /** Called when the cancellation confirmation dialog is shown. */
    open fun trackCancelDialogView() {}

    /** Hook run when a cancellation starts. */
    open fun onCancelBookingRequested() {}

    /** Builds the cancellation prompt seen by the user. */
    fun showCancellationDialog() {
        clearCancelState()
        val cancellationFee = booking?.pricing?.cancellationFees?.toDouble()
        val formattedFee = cancellationFee?.let { priceFormatter.formatPrice(it, currencyCode) }
        val message = if (formattedFee != null) {
            getFormattedString(
                R.string.modal_cancel_booking_fee_warning_description,
                formattedFee
            )
        } else {
            getString(R.string.modal_cancel_booking_no_fee_warning_description)
        }

        messagesLive.postValue(
            Resource(
                ElnoViaCancellationConfirmationEvent(
                    titleString = getString(R.string.modal_cancel_booking_title),
                    messageString = message,
                    positiveAction = BookingActionReference(this, 0),
                    onShownCallback = DismissActionReference(this, 0)
                )
            )
        )
    }

    /** Cancel tapped: its prompt, the fee's currency read first while a fresh start's first read hasn't answered ("" ended the app), and the ride's first read awaited (it said "free" and cancelled nothing). */
    fun onCancelTapped() {
        viewModelScope.launch { loadJob?.join(); if (currencyCode.isEmpty()) currencyCode = configurationRepository.getCurrencyCode(); showCancellationDialog() }
    }

    /** Starts cancelling the current booking if it has an id and isn't cancelled already (elsewhere while the prompt was open: its reasons are asked). */
    fun cancelBooking() {
        val bookingId = booking?.takeIf { it.status?.canCancel() != true }?.id ?: return
        onCancelBookingRequested()
        isLoadingLive.postValue(true)
        canCancelLiveData.postValue(false)
        cancelJob = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) { // started once kept: done at once, it still clears; not the view model's: a prompt confirmed once its screen went still cancels
            if (!bookingUseCase.cancelBooking(bookingId)) onCancelFailed()
        }.also { job ->
            job.invokeOnCompletion { cancelJob = null }
        }
        cancelJob?.start()
    }

    /** The cancel refused or failed: the ride goes on, and a dialog says the booking could not be cancelled. */
    private fun onCancelFailed() {
        isLoadingLive.postValue(false)
        messagesLive.postValue(Resource(ui.dialog.DefaultNetworkDialogEvent.instance))
    }

    /**
     * Publishes whether the booking can be cancelled and, once the booking phase is reached and
     * no cancellation is running, stops polling and hands the booking id to [bookingFetchFunction].
     */
    private fun updateLiveData() {
        booking?.let { currentBooking ->
            val canCancel = currentBooking.cancellation != null
            canCancelLiveData.postValue(canCancel)
            val phase = currentBooking.status ?: return@let
            if (!phase.canCancel() || cancelJob != null) {
                return
            }

            trackAnalyticsEventAsync(eventTracker, TrackingEvent.BookingUpdated)
            stopPolling()
            viewModelScope.launch(Dispatchers.IO) {
                currentBooking.id?.let { bookingId -> bookingFetchFunction(bookingId) }
            }
        }
    }

    /** Does nothing by default. */
    override fun onConfirm() {}

    /** Stops polling and runs the dismiss callback. */
    final override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            stopPolling()
            dismissCallback()
        }
    }

    /** Interval between booking polls; subclasses may override it. */
    open fun getPollIntervalMillis(): Long {
        return pollIntervalMillis
    }
}
