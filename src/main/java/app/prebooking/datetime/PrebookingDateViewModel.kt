/*
 * Specializes DateViewModel for a booking that is not yet placed. It passes a
 * SaveNotPlacedBookingDateUseCase as the save step, fills the title and subtitle from fixed string
 * resources, and records a screen view through its own analytics tracker when the screen stops.
 */
package app.prebooking.datetime

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.result2.Result
import app.analytics.AnalyticsScreen
import analytics.TrackAnalyticsEventUseCase
import booking.BookingRepository
import bookingdate.SaveNotPlacedBookingDateUseCase
import java.time.ZoneId
import java.time.ZonedDateTime
import app.dialog2.trackScreenView
import app.ui.util.getStringFromOwner
import app.format.LongDateFormatter
import time.TimeFormatter
import app.tracking.Tracker

class PrebookingDateViewModel(
    application: Application,
    formatter: LongDateFormatter,
    timeFormatter: TimeFormatter,
    onDateChanged: suspend (ZonedDateTime?, ZoneId) -> Result<ZonedDateTime?>,
    timePicker: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    tracker: Tracker,
    repository: BookingRepository,
    saveDateUseCase: SaveNotPlacedBookingDateUseCase,
    private val analyticsTracker: TrackAnalyticsEventUseCase,
    onSaveSuccess: () -> Unit,
    onClose: () -> Unit,
) : DateViewModel(
    application,
    formatter,
    timeFormatter,
    onDateChanged,
    timePicker,
    tracker,
    repository,
    saveDateUseCase,
    onSaveSuccess,
    onClose
) {
    /**
     * The value is set synchronously at construction, so the text is already present when the
     * screen starts observing, with no pending post.
     */
    override val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.book_a_trip)
    }
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = getStringFromOwner(R.string.select_the_date_and_time_for_your_pick_up_time)
    }

    override fun onStopped() {
        // This uses analyticsTracker rather than the tracker passed to the base class. It fires
        // each time the screen stops, not when the screen opens.
        trackScreenView(analyticsTracker, AnalyticsScreen.PREBOOKING_DATE_TIME)
    }
}
