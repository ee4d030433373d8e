package app.delivery.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.analytics.AnalyticsEvents
import app.callbacks.FieldChangeFunction
import app.callbacks.MultiStepLauncher
import app.callbacks.TimeRangeFunction
import app.di2.LoadActionCallback
import app.dialog2.BooleanStateProvider
import app.dialog2.trackAnalyticsEventAsync
import app.dispatchers.DispatcherProvider
import app.format.LongDateFormatter
import app.prebooking.datetime.DateViewModel
import app.time.TimeGenerator
import app.ui.util.getStringFromOwner
import bookingdate.SaveNotPlacedBookingDateUseCase
import analytics.TrackAnalyticsEventUseCase

class DeliveryViewModel(
    application: Application,
    dateFormatter: LongDateFormatter,
    bsp: BooleanStateProvider,
    trFun: TimeRangeFunction,
    firFun: FieldChangeFunction,
    dispatcherProvider: DispatcherProvider,
    timeOffer: TimeGenerator,
    saveNotPlacedBookingDateUseCase: SaveNotPlacedBookingDateUseCase,
    private val replayHelper: TrackAnalyticsEventUseCase,
    launcher: MultiStepLauncher,
    loadActionCallback: LoadActionCallback
) : DateViewModel(application, dateFormatter, bsp, trFun, firFun, dispatcherProvider, timeOffer, saveNotPlacedBookingDateUseCase, launcher, loadActionCallback) {
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.select_dropoff_delivery_date)
    }
    override val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.delivery)
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(replayHelper, AnalyticsEvents.BACK_FROM_DELIVERY_OPTION)
    }
}
