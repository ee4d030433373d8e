package app.driverdetails

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cancellation.CancelBookingUseCase
import app.dialog2.trackAnalyticsEventAsync as trackAnalyticsEvent
import app.driver.Driver
import app.driverdata.DriverRepository
import app.events.CancelBookingEvent
import app.events.ClearCancelStateEvent
import app.events.DriverDetailsClosedEvent
import app.events.TrackCancelDialogEvent
import app.format.CurrencyPriceFormatter
import app.result2.Result
import booking.BookingDetails
import common.Resource
import configuration.CurrencyRepository
import elnovia.BaseElnoViaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.BaseDialogEvent
import usecase.DefaultBookingDetailsFetcher

/**
 * The ride once its driver is assigned (the booking sheet's driver details screen): the driver and car that the API
 * server assigned, and the trip; the driver is called, the ride cancelled. Made as app/callbacks/DriverDetailsModule
 * creates it; app/lambdas/DriverDetailsViewModel.kt, which matches neither that factory nor its base, stays out.
 */
class DriverDetailsViewModel(
    application: Application,
    rideSource: DefaultBookingDetailsFetcher,
    private val driverSource: DriverRepository,
    cancelBookingUseCase: CancelBookingUseCase,
    priceFormatter: CurrencyPriceFormatter,
    goToDriverDetailsCancellationReasons: suspend (String) -> Unit,
    private val end: suspend () -> Unit,
    updateElnoViaStep: suspend () -> Unit,
    val goToCall: () -> Unit,
    private val analytics: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    // The tip sheet: the passenger adds a tip during the ride.
    val goToSetTip: () -> Unit = {},
) : BaseElnoViaViewModel(
    application, rideSource, cancelBookingUseCase, cancelBookingUseCase, analytics, priceFormatter,
    goToDriverDetailsCancellationReasons, end, updateElnoViaStep, configurationRepository,
) {
    val driverLiveData = MutableLiveData<Driver?>()
    val dialogEvent = MutableLiveData<Resource<BaseDialogEvent>>()
    val navigationEvent = MutableLiveData<Int>()

    init { // the currency the cancel's fee is shown in
        viewModelScope.launch(Dispatchers.IO) { currencyCode = configurationRepository.getCurrencyCode() }
    }

    // The first commit's names (app/lambdas TipSelectedCoroutine, TrackViewedEventCoroutine): the ride last read, the tracker.
    val bookingDetails: BookingDetails? get() = bookingAccessor()
    val errorMapper: TrackAnalyticsEventUseCase get() = analytics

    override fun onBookingFetched() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = driverSource.fetchDriver()) {
                is Result.Success -> driverLiveData.postValue(result.data)
                is Result.Error -> Unit
            }
        }
    }

    /** Each poll: the driver read again (her first read failed, or the server gave the ride to another). */
    override suspend fun pollBooking() {
        super.pollBooking()
        onBookingFetched()
    }

    /** The screen resumed: the ride read again and followed. */
    override fun onStopped() = refresh()

    fun onPaused() = stopPolling()

    /** Google Pay's payment sheet closed: the ride followed again. */
    fun onPaymentCancelled() = startPolling()

    fun handlePaymentResultReceived(paymentDataJson: String) = startPolling()

    /** The emergency dispatch request: no emergency service can be had here. */
    fun requestDispatch() {}

    fun cancelBooking2() {
        trackAnalyticsEvent(analytics, CancelBookingEvent)
    }

    override fun trackCancelDialogView() {
        trackAnalyticsEvent(analytics, TrackCancelDialogEvent)
    }

    override fun clearCancelState() {
        trackAnalyticsEvent(analytics, ClearCancelStateEvent)
    }

    /** The close button tapped (app.lambdas.ModelSupplier, ArgConsumer): logged. */
    fun onCloseClicked() {
        trackAnalyticsEvent(analytics, DriverDetailsClosedEvent)
    }

    /** Back pressed (app.lambdas.DriverDetailsActionRef): the screen dismissed, as a screen's back does. */
    fun onBackPressed() = requestDismiss()

    /** The driver details closed: the ride step ends (its navigator's end, the close this view model is given). */
    fun close() {
        viewModelScope.launch(Dispatchers.IO) { end() }
    }
}
