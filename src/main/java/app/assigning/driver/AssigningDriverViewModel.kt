/*
 * Drives the screen shown while a booking waits for a driver, and publishes everything through the
 * single uiState flow. When onBookingFetched runs, it loads the currency, fetches the driver once,
 * builds the fare and fee details, and picks a short or long wait screen from the booking's wait
 * type. For a confirmed short-wait booking it starts waitJob, a coroutine that cycles progress
 * segments and messages until the job stops or the screen type changes. Live-location choices are
 * saved through the sharing use case, and several hooks only record analytics events.
 */
package app.assigning.driver

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import analytics.TrackAnalyticsEventUseCase
import usecase.DefaultBookingDetailsFetcher
import usecase.BookingUseCase
import app.bookingdetails.toBookingDetails
import app.bookingmodel.BookingStatus
import app.bookingmodel.DriverWaitType
import app.cancellation.CancelBookingUseCase
import configuration.CurrencyRepository
import app.detailsmodel.BookingDetailsModel
import app.dialog2.trackAnalyticsEventAsync as trackAnalyticsEvent
import app.driver.Driver
import app.driverdata.DriverRepository
import app.events.CancelBookingEvent
import app.events.ClearCancelStateEvent
import app.events.ConfirmEvent
import app.events.ShareLiveLocationEvent
import app.events.StopLiveLocationEvent
import app.events.TrackCancelDialogEvent
import app.events.ViewResumedEvent
import app.fare.format.FareFormatterImpl
import app.faremapping.FareMapper
import app.format.CurrencyPriceFormatter
import app.format.LongDateFormatter
import app.result2.Result
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import app.sendlocation.SharingStatus
import app.ui.util.getStringFromOwner
import booking.fee.FeeMessageFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elnovia.BaseElnoViaViewModel

class AssigningDriverViewModel(
    application: Application,
    bookingRepository: DefaultBookingDetailsFetcher,
    provider: BookingUseCase,
    cancelBookingUseCase: CancelBookingUseCase,
    private val longDateFormatter: LongDateFormatter,
    private val fareMapper: FareMapper,
    private val priceFormatter: CurrencyPriceFormatter,
    private val fareFormatter: FareFormatterImpl,
    backNavigator: suspend (String) -> Unit,
    favouriteHomeCallback: suspend () -> Unit,
    bankFormCallback: suspend () -> Unit,
    private val driverRepository: DriverRepository,
    private val analytics: TrackAnalyticsEventUseCase,
    private val breakdownProvider: FeeMessageFactory,
    private val configurationRepository: CurrencyRepository,
    val waitTimer: () -> Unit,
    private val liveLocationSharing: SendLivePassengerLocationUseCaseImpl
) : BaseElnoViaViewModel(
    application,
    bookingRepository,
    provider,
    cancelBookingUseCase,
    analytics,
    priceFormatter,
    backNavigator,
    favouriteHomeCallback,
    bankFormCallback,
    configurationRepository
) {

    /**
     * Single observable screen state; every method here changes it through update, so each change
     * is applied atomically to the latest value.
     */
    val uiState = MutableStateFlow(AssigningDriverScreenState(isLoadingDetails = false))
    /**
     * Cached driver; it stays null until fetchDriver succeeds, so a failed fetch is tried again on
     * the next onBookingFetched.
     */
    private var driver: Driver? = null
    /**
     * Handle of the short-wait animation; it is internal so callDriver can cancel it, and its
     * isActive flag both stops the animation loop and blocks a second start.
     */
    internal var waitJob: Job? = null

    /**
     * Fallback messages for the animation; their count also sets the per-step delay, even when
     * server names replace them.
     */
    private val defaultDriverNames: List<String> = listOf(
        getStringFromOwner(R.string.book_an_ride_status_assigning_step_one),
        getStringFromOwner(R.string.book_an_ride_status_assigning_step_two),
        getStringFromOwner(R.string.book_an_ride_status_assigning_step_three)
    )
    /**
     * Names from the last confirmed booking's status details; null means the defaults are shown.
     */
    private var driverNames: List<String>? = null

    /**
     * Shows each name in turn with a four-segment progress bar, advancing one segment per step.
     */
    private suspend fun animateShortWaitingScreen() {
        val driversNames = driverNames ?: defaultDriverNames
        // Per-segment delay is derived from the number of default names
        val stepDelay = 15 / defaultDriverNames.size * 1000L
        val totalSegments = 4
        for (name in driversNames) {
            // Reset to -1 so the first increment below lights segment 0; the segments for one name
            // run 0 to 3.
            uiState.update { it.copy(numberOfSegments = totalSegments, animatedProgressSegment = -1) }
            for(i in 0 until totalSegments) {
                // Either break leaves only the inner loop, so later names still get their reset
                // before the same checks run again.
                if (waitJob?.isActive == false) break
                if (uiState.value.screenType != ScreenType.SHORT_WAIT_SCREEN) break
                uiState.update {
                        it.copy(
                            animatedMessage = name,
                            numberOfSegments = totalSegments,
                            animatedProgressSegment = it.animatedProgressSegment + 1
                        )
                }
                delay(stepDelay)
            }
        }
    }

    /**
     * Only the short-wait type maps to the short screen; null and every other type give the long
     * screen.
     */
    private fun waitScreenFor(type: DriverWaitType?): ScreenType {
        return when (type) {
            null -> ScreenType.LONG_WAIT_SCREEN
            DriverWaitType.ASSIGNING_DRIVER_SHORT_WAIT -> ScreenType.SHORT_WAIT_SCREEN
            else -> ScreenType.LONG_WAIT_SCREEN
        }
    }

    private suspend fun loadCurrency() {
        val currency = configurationRepository.getCurrency()
        val code = currency?.code
        currencyCode = code.orEmpty() // the cancel's fee shown in it, as the fares
        // A null currency or code keeps isLoadingDetails true; a found code clears it.
        uiState.update { it.copy(isLoadingDetails = code == null) }
    }

    /**
     * Persists the choice and records the matching analytics event; isCallAvailable is then
     * cleared, whereas onBookingFetched sets it only while the saved status is UNKNOWN.
     */
    fun setLiveLocationSharing(shareLoc: Boolean) {
        if (shareLoc) {
            liveLocationSharing.saveSharingStatus(SharingStatus.SHARE_LIVE_LOCATION)
            trackAnalyticsEvent(analytics, ShareLiveLocationEvent)
        } else {
            liveLocationSharing.saveSharingStatus(SharingStatus.DO_NOT_SHARE_LIVE_LOCATION)
            trackAnalyticsEvent(analytics, StopLiveLocationEvent)
        }
        uiState.update { it.copy(isCallAvailable = false) }
    }

    override fun onConfirm() {
        trackAnalyticsEvent(analytics, ConfirmEvent)
    }

    override fun onBookingFetched() {
        // All work runs in one viewModelScope coroutine, so it is cancelled with the view model
        // and each step below waits for the one before it.
        viewModelScope.launch {
            loadCurrency()
            // The driver is fetched on the IO dispatcher only while none is cached; an Error
            // result is ignored, so the details below are built with a null driver.
            if (driver == null) {
                withContext(Dispatchers.IO) {
                    when (val result = driverRepository.fetchDriver()) {
                        is Result.Success -> { driver = result.data }
                        is Result.Error -> Unit
                    }
                }
            }
            val content = bookingAccessor()
            val pricedBooking = content?.pricing
            // Fares are mapped only when both the booking and its pricing exist; otherwise
            // paymentDetailList becomes null, while fee messages fall back to an empty list.
            val fareList = if (content == null || pricedBooking == null) null else
                fareMapper.mapFares(
                    pricedBooking,
                    this@AssigningDriverViewModel,
                    priceFormatter,
                    configurationRepository.getCurrencyCode(),
                    true
                )
            val feeMessages =
                bookingAccessor()?.pricing?.let { breakdownProvider.buildFeeMessages(it) } ?: emptyList()

            // The booking is read again here; the details model is built only for a non-null
            // booking and pairs it with the cached driver, which may be null.
            uiState.update {
                val booking = bookingAccessor()
                it.copy(
                    message = getStringFromOwner(R.string.book_an_ride_status_system_initialising),
                    bookingId = booking?.id,
                    bookingDetailsAvailable = true,
                    screenType = waitScreenFor(booking?.waitType),
                    bookingsDetailsModel = booking?.let { details ->
                        BookingDetailsModel.wrap(
                            toBookingDetails(
                                getApplication(),
                                details to driver,
                                longDateFormatter,
                                fareMapper,
                                fareFormatter,
                                configurationRepository.getCurrencyCode()
                            )
                        )
                    },
                    paymentDetailList = fareList,
                    howFeesWorkExplanation = feeMessages,
                    isCallAvailable = liveLocationSharing.getSharingStatus() == SharingStatus.UNKNOWN
                )
            }
            val status = bookingAccessor()?.statusDetails?.status
            // Only a confirmed booking changes the message or starts the animation; any other
            // status leaves the state as set above.
            when(status) {
                BookingStatus.BOOKING_CONFIRMED -> {
                    val waitType = bookingAccessor()?.waitType
                    // A server-supplied message is used first; without one, short waits reuse the
                    // initialising text and other waits show the assigning-driver text.
                    val initMessage = when (waitType) {
                        DriverWaitType.ASSIGNING_DRIVER_SHORT_WAIT -> bookingAccessor()?.statusDetails?.message
                            ?: getStringFromOwner(R.string.book_an_ride_status_system_initialising)
                        else -> bookingAccessor()?.statusDetails?.message
                            ?: getStringFromOwner(R.string.book_an_ride_status_assigning_driver)
                    }
                    driverNames = bookingAccessor()?.statusDetails?.driverNames
                    uiState.update { it.copy(message = initMessage) }
                    // A repeated fetch while the animation runs updates the message and names but
                    // returns here, so the animation is not restarted; a running loop keeps the
                    // list it captured at its start.
                    val isWaitJobAlreadyActive = waitJob?.isActive == true
                    if (isWaitJobAlreadyActive) return@launch
                    val waitScreenType = waitScreenFor(bookingAccessor()?.waitType)
                    if (waitScreenType == ScreenType.SHORT_WAIT_SCREEN) {
                        // The previous job is cancelled and replaced by a new child of
                        // viewModelScope rather than of the current coroutine, so the animation
                        // outlives this launch block.
                        waitJob?.cancel()
                        waitJob = null
                        waitJob = viewModelScope.launch {
                            animateShortWaitingScreen()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only records the cancel analytics event.
     */
    fun cancelBooking2() {
        trackAnalyticsEvent(analytics, CancelBookingEvent)
    }

    override fun trackCancelDialogView() {
        trackAnalyticsEvent(analytics, TrackCancelDialogEvent)
    }

    override fun clearCancelState() {
        trackAnalyticsEvent(analytics, ClearCancelStateEvent)
    }

    /**
     * Like the other hooks here, it only tracks an analytics event.
     */
    override fun onViewResumed() {
        trackAnalyticsEvent(analytics, ViewResumedEvent)
    }
}
