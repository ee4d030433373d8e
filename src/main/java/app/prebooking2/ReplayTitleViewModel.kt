package app.prebooking2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.LongDateFormatter
import app.prebooking.datetime.DateViewModel
import app.result2.Result
import app.tracking.Tracker
import app.ui.util.getStringFromOwner
import booking.BookingRepository
import bookingdate.SaveBookingDateUseCase
import com.belronex.passengerapp.R
import time.TimeFormatter
import java.time.ZoneId
import java.time.ZonedDateTime

/** The date selection of an upcoming prebooking edited from the ride history (HistoryEditPrebookingDateFragment). */
class ReplayTitleViewModel(
    application: Application,
    formatter: LongDateFormatter,
    timeFormatter: TimeFormatter,
    onDateChanged: suspend (currentDate: ZonedDateTime?, zoneId: ZoneId) -> Result<ZonedDateTime?>,
    timePicker: suspend (currentDate: ZonedDateTime?) -> Result<ZonedDateTime?>,
    tracker: Tracker,
    repository: BookingRepository,
    saveDateUseCase: SaveBookingDateUseCase,
    onDateSelected: () -> Unit,
    onDateDismissed: () -> Unit,
) : DateViewModel(
    application, formatter, timeFormatter, onDateChanged, timePicker, tracker, repository, saveDateUseCase, onDateSelected, onDateDismissed
) {
    override val title = MutableLiveData(getStringFromOwner(R.string.core_label_edit_booking))
    override val subtitle = MutableLiveData(getStringFromOwner(R.string.select_the_date_and_time_for_your_pick_up_time))
}
