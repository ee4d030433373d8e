/*
 * Drives a booking's driver-details screen by deriving LiveData from the base class's
 * bookingLiveData and from the driver list's items. driverDetailsLiveData is rebuilt whenever
 * either source emits, so it follows both the booking's payment state and the selected driver.
 * onInitialize compares the booking with the remembered selection key and trip phase, so refreshes
 * run only on change, and it starts or cancels a location-tracking job depending on the phase. A
 * payment-method change stops polling, updates the booking through the payment use case, and
 * resumes polling after a skipped or failed update. The cancel and resume hooks only report
 * analytics events.
 */
package app.lambdas

import analytics.CancelBookingEvent
import analytics.ClearCancelStateEvent
import analytics.TrackCancelDialogEvent
import analytics.ViewResumedEvent
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionPair
import app.callbacks.CardOrRequestCallback
import app.callbacks.EventDispatchCallback
import app.callbacks.StringPairAction
import app.callbacks.StringPairCallback
import app.callbacks.StringPairSink
import app.dialog2.trackAnalyticsEventAsync
import app.di2.ClearAndRefreshCallback
import app.format.CurrencyPriceFormatter
import app.payment.update.UpdatePaymentMethodUseCase
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import app.sendlocation.SharingStatus
import app.ui.model.CellModel
import app.ui.util.getStringFromOwner
import booking.BookingRepository
import booking.BookingUseCase
import bookingdetails.TripPhase
import cancellation.CancelBookingUseCase
import configuration.CurrencyRepository
import driverlist.DriverListViewModel
import errors.ErrorMapper
import event.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paymentmethods.EmptyLocation2
import paymentmethods.FailedLocation2
import paymentmethods.Location2
import paymentmethods.PendingLocation2
import paymentmethods.TypedLocation2
import paymentupdate.PaymentUpdateResult
import elnovia.BaseElnoViaViewModel
import selection.SelectionKey
import ui.dialog.DismissRequestAction

internal class DriverDetailsViewModel(
    application: Application,
    bookingUseCase: BookingUseCase,
    bookingRepository: BookingRepository,
    cancelBookingUseCase: CancelBookingUseCase,
    internal val paymentUseCase: UpdatePaymentMethodUseCase,
    private val driverListViewModel: DriverListViewModel,
    priceFormatter: CurrencyPriceFormatter,
    onResultCallback: StringPairCallback,
    dismissCallback: EventDispatchCallback,
    cardOrRequestCallback: CardOrRequestCallback,
    private val errorMapper: ErrorMapper,
    private val router: ClearAndRefreshCallback,
    private val resourceProvider: ActionPair,
    private val analyticsTracker: StringPairAction,
    private val paymentNavigator: StringPairSink,
    private val locationSharingSettings: SendLivePassengerLocationUseCaseImpl,
    private val configurationRepository: CurrencyRepository,
) : BaseElnoViaViewModel(
    application = application,
    bookingUseCase = bookingUseCase,
    bookingRepository = bookingRepository,
    cancelBookingUseCase = cancelBookingUseCase,
    errorMapper = errorMapper,
    priceFormatter = priceFormatter,
    onResultCallback = onResultCallback,
    dismissCallback = dismissCallback,
    cardOrRequestCallback = cardOrRequestCallback,
    configurationRepository = configurationRepository,
) {

    /**
     * Phase seen by the previous onInitialize; any difference triggers a driver-details refresh.
     */
    private var lastRideStatus: TripPhase? = null
    /**
     * Starts null, so the first onInitialize refreshes the driver list only if the booking has a
     * non-null selection key.
     */
    private var lastSelectionKey: SelectionKey? = null
    /**
     * Non-null only while tracking runs, which keeps a second job from starting and lets it be
     * cancelled once the phase leaves PICKING_UP or FOLLOWON.
     */
    private var trackingJob: Job? = null

    /**
     * With no booking confirmation, every field maps to null, including driverRating, which
     * overrides the model's default of 0.
     */
    val driverLiveData = bookingLiveData.map {
        val bookingConfirmationData = it.bookingConfirmation
        DriverDetailsInfoModel(
            driverName = bookingConfirmationData?.driverName,
            driverFirstName = bookingConfirmationData?.driverFirstName,
            driverLastName = bookingConfirmationData?.driverLastName,
            driverRating = bookingConfirmationData?.driverRating,
            eta = bookingConfirmationData?.eta,
            vehicleId = bookingConfirmationData?.vehicleId,
            vehicleInfo = bookingConfirmationData?.vehicleInfo,
            driverId = bookingConfirmationData?.driverId,
            driverImageUrl = bookingConfirmationData?.driverImageUrl
        )
    }
    val vehicleLiveData = bookingLiveData.map { it.bookingConfirmation?.vehicleInfo}

    val etaLiveData = bookingLiveData.map { it.etia }

    /**
     * Either source rebuilds the cell, so the subtitle follows both booking updates and driver
     * selection changes.
     */
    val driverDetailsLiveData = MediatorLiveData<CellModel?>().apply {
        addSource(bookingLiveData) {
            this.value = buildDriverDetailsModel()
        }
        addSource(driverListViewModel.items) {
            this.value = buildDriverDetailsModel()
        }
    }

    val errorLiveData = driverListViewModel.errorLiveData
    /**
     * A missing confirmation or rating yields 0, so observers never receive a null rating.
     */
    val ratingLiveData = bookingLiveData.map {
        val bookingConfirmationData = it.bookingConfirmation
        if(bookingConfirmationData?.driverRating != null){
            bookingConfirmationData?.driverRating
        } else{
            0
        }
    }
    /**
     * Set from the booking in onInitialize and cleared to null during payment handling.
     */
    val paymentMethodLiveData = MutableLiveData<Location2?>()

    fun onPaymentMethodChanged(paymentMethod: Location2?) {
        // A null or EmptyLocation2 selection is ignored, and polling is left running.
        if (paymentMethod != null && paymentMethod !is EmptyLocation2) {
            stopPolling()
            // The Google Pay branch passes a price that may be null, runs on the scope's default
            // dispatcher, and never restarts polling.
            if (paymentMethod is TypedLocation2 && paymentMethod.type == "google_pay") {
                viewModelScope.launch {
                    paymentUseCase.userRepository.createGooglePayPaymentMethod(booking?.priceAmount?.value)
                    paymentMethodLiveData.postValue(null)
                }
            } else booking?.let { booking ->
                viewModelScope.launch(Dispatchers.IO) {
                    // The observed method is cleared before the update call, so it stays null
                    // while the call runs.
                    paymentMethodLiveData.postValue(null)
                    when (val result =
                        paymentUseCase.updatePaymentMethodInMemoryBooking(booking, paymentMethod)) {
                        is PaymentUpdateResult.Skipped -> startPolling()
                        is PaymentUpdateResult.Success -> {
                            // Both the new payment method id and the reference may be null if the
                            // result carries no booking.
                            paymentNavigator.invoke(
                                result.booking?.paymentMethod?.id,
                                result.booking?.paymentReference
                            )
                            paymentMethodLiveData.postValue(null)
                        }

                        else -> {
                            // Any result other than Skipped or Success posts a dismiss request as
                            // a page error, then resumes polling.
                            pageErrorsLive.postValue(Resource(DismissRequestAction()))
                            startPolling()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no booking or its payment method is pending or failed. Otherwise
     * it builds a cell whose title is the resource string followed by ": ", with a subtitle naming
     * the selected driver, or an empty string when no driver is selected.
     */
    private fun buildDriverDetailsModel(): CellModel? {
        val selectedDriver = driverListViewModel.items.value?.find { it.isSelected }
        return booking?.let {
            if (it.paymentMethod !is PendingLocation2 && it.paymentMethod !is FailedLocation2) {
                CellModel(
                    title = "${getStringFromOwner(R.string.common_doyouwanttochangethismessage_label)}: ",
                    subtitle = selectedDriver?.name ?: "",
                    onClick = resourceProvider,
                )
            } else null
        }
    }

    /**
     * Runs the same refresh as a phase change, off the main thread.
     */
    override fun onConfirm() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshDriverDetails(booking)
        }
    }

    /**
     * Resets bookingFetcher to the injected bookingUseCase before the base class's stop handling
     * runs.
     */
    override fun onStopped() {
        bookingFetcher = bookingUseCase
        super.onStopped()
    }

    override fun onInitialize() {
        if (booking?.selectionKey != lastSelectionKey) {
            lastSelectionKey = booking?.selectionKey
            driverListViewModel.refresh()
        }
        // Read once, so the comparison, the refresh and the tracking decision below all use the
        // same phase.
        val currentStatus = booking?.phase
        if (lastRideStatus != currentStatus) {
            viewModelScope.launch(Dispatchers.IO) {
                refreshDriverDetails(booking)
            }
        }
        // Updated whether or not a refresh was launched, so each phase change triggers exactly one
        // refresh.
        lastRideStatus = currentStatus
        paymentMethodLiveData.postValue(booking?.paymentMethod)
        // Tracking runs only in PICKING_UP or FOLLOWON. Any other phase, including null, cancels
        // the job and clears it.
        if (!(currentStatus == TripPhase.PICKING_UP || currentStatus == TripPhase.FOLLOWON)) {
            trackingJob?.cancel()
            trackingJob = null
        } else if (trackingJob == null) {
            // The sharing setting is read once, when the job starts. A later change takes effect
            // only after the job is cancelled and started again.
            val isSharingLiveLocationOn =
                locationSharingSettings.getSharingStatus() == SharingStatus.SHARE_LIVE_LOCATION
            trackingJob = viewModelScope.launch(Dispatchers.IO) {
                startLocationTracking(isSharingLiveLocationOn, bookingUseCase)
            }
        }
    }

    /**
     * These overrides only report an analytics event each through trackAnalyticsEventAsync. No
     * booking state changes here.
     */
    override fun cancelBooking2() {
        trackAnalyticsEventAsync(errorMapper, CancelBookingEvent)
    }
    override fun trackCancelDialogView2() {
        trackAnalyticsEventAsync(errorMapper, TrackCancelDialogEvent)
    }

    override fun clearCancelState() {
        trackAnalyticsEventAsync(errorMapper, ClearCancelStateEvent)
    }

    override fun onViewResumed() {
        trackAnalyticsEventAsync(errorMapper, ViewResumedEvent)
    }
}
