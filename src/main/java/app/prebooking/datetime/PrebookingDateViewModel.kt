package app.prebooking.datetime

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.R
import app.adapters.SaveSuccessCallback
import app.analytics.AnalyticsScreen
import analytics.TrackAnalyticsEventUseCase
import booking.BookingRepository
import bookingdate.SaveNotPlacedBookingDateUseCase
import app.callbacks.DatePickerLauncher
import app.callbacks.TimePickerLauncher
import app.di2.CloseCallback
import app.dialog2.trackScreenView
import app.extensions.stringFromOwner
import app.format.LongDateFormatter
import app.format.TimeFormatter
import app.tracking.Tracker

class PrebookingDateViewModel(
    application: Application,
    formatter: LongDateFormatter,
    timeFormatter: TimeFormatter,
    onDateChanged: DatePickerLauncher,
    timePicker: TimePickerLauncher,
    tracker: Tracker,
    repository: BookingRepository,
    saveDateUseCase: SaveNotPlacedBookingDateUseCase,
    private val analyticsTracker: TrackAnalyticsEventUseCase,
    onSaveSuccess: SaveSuccessCallback,
    onClose: CloseCallback,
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
    override val title: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = stringFromOwner(R.string.book_a_trip)
    }
    override val subtitle: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = stringFromOwner(R.string.select_the_date_and_time_for_your_pick_up_time)
    }

    override fun onStopped() {
        trackScreenView(analyticsTracker, AnalyticsScreen.PREBOOKING_DATE_TIME)
    }
}
