/*
 * Adapts DateViewModel to the delivery drop-off date step. It passes every constructor dependency
 * except the analytics use case straight to the base class, sets its own title and subtitle text,
 * and records an analytics event when the screen stops. Only replayHelper is kept as a property,
 * because onStopped still needs it after construction.
 */
package app.delivery.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.analytics.AnalyticsEvents
import app.dialog2.trackAnalyticsEventAsync
import app.tracking.Tracker
import app.format.LongDateFormatter
import app.prebooking.datetime.DateViewModel
import booking.BookingRepository
import app.ui.util.getStringFromOwner
import bookingdate.SaveNotPlacedBookingDateUseCase
import analytics.TrackAnalyticsEventUseCase

class DeliveryViewModel(
    application: Application,
    dateFormatter: LongDateFormatter,
    bsp: time.TimeFormatter,
    trFun: suspend (java.time.ZonedDateTime?, java.time.ZoneId) -> app.result2.Result<java.time.ZonedDateTime?>,
    firFun: suspend (java.time.ZonedDateTime?) -> app.result2.Result<java.time.ZonedDateTime?>,
    dispatcherProvider: Tracker,
    timeOffer: BookingRepository,
    saveNotPlacedBookingDateUseCase: SaveNotPlacedBookingDateUseCase,
    private val replayHelper: TrackAnalyticsEventUseCase,
    launcher: () -> Unit,
    loadActionCallback: () -> Unit
) : DateViewModel(application, dateFormatter, bsp, trFun, firFun, dispatcherProvider, timeOffer, saveNotPlacedBookingDateUseCase, launcher, loadActionCallback) {
    /**
     * Set inside apply at construction, so an observer gets the resource text as soon as it
     * subscribes, without any load step.
     */
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.select_dropoff_delivery_date)
    }
    /**
     * Filled in the same way as the subtitle, once at construction from a string resource.
     */
    override val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.delivery)
    }

    /**
     * Hands the back-from-delivery event to the analytics use case kept in replayHelper; when this
     * runs is decided by the base class.
     */
    override fun onStopped() {
        trackAnalyticsEventAsync(replayHelper, AnalyticsEvents.BACK_FROM_DELIVERY_OPTION)
    }
}
