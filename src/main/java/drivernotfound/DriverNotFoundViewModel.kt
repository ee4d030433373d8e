package drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.result2.Result
import app.ui.model.ActionableTextModel
import app.ui.util.getFormattedString
import app.ui.util.getString
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import outcome.BookingDetailsResult
import usecase.BookingDetailsFetcher
import java.time.ZonedDateTime
import time.TimeFormatter
import java.time.format.DateTimeFormatter

/** The screen shown when no driver was found for the booking: what it says about the booking read from the server. */
class DriverNotFoundViewModel(
    application: Application,
    private val bookingFetcher: BookingDetailsFetcher,
    private val dateTimePicker: app.navigation.DateTimePicker? = null,
    /** The latest date a ride can be booked for (MaxDateSuspendLambda). */
    internal val localDateTimeSafety: MaxBookingDate = MaxBookingDate(),
) : BaseViewModel(application) {
    /** The action offered with the message (booking for later): the prebooking's date picker is not in the build. */
    val actionableText = MutableLiveData<ActionableTextModel>()
    val uiState = MutableStateFlow(DriverNotFoundScreenState())

    /** The date and time chosen for booking later (ShowDatePickerSuspendLambda): as the API sends it, and as shown. */
    var selectedDate: ZonedDateTime = ZonedDateTime.now()
    val bookingDateTime = MutableStateFlow("")
    val bookingDate = MutableStateFlow("")
    val bookingTime = MutableStateFlow("")

    /** The date picker over the current activity, from [start], up to [max]; an error where it was cancelled or can't be shown. */
    internal suspend fun datePicker(start: ZonedDateTime, max: ZonedDateTime?): Result<ZonedDateTime> =
        dateTimePicker?.pickDate(start, max) ?: Result.Error()

    override fun onStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            val booking = (bookingFetcher.fetch() as? BookingDetailsResult.Loaded)?.value ?: return@launch
            uiState.value = DriverNotFoundScreenState(
                title = getString(R.string.driver_not_found_title),
                subtitles = listOf(
                    getFormattedString(R.string.driver_not_found_description, booking.pickup?.description.orEmpty()),
                    getString(R.string.driver_not_found_try_again),
                ),
                allowPreBooking = false,
            )
        }
    }
}

/** The latest date a ride can be booked for: none set, so the date picker has no upper limit. */
class MaxBookingDate(private val maxDate: ZonedDateTime? = null) {
    suspend fun fetchMaxDate(): Result<ZonedDateTime?> = Result.Success(maxDate)
}

/** Sets the text that [bookingDateTime][DriverNotFoundViewModel.bookingDateTime] and its like hold. */
internal fun MutableStateFlow<String>.set(value: String) {
    this.value = value
}

/** The date and time as the API takes them (ISO 8601 with the offset). */
internal fun ZonedDateTime.asStringDateApi(): String = format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

internal fun ZonedDateTime.asStringDate(): String = format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

internal fun ZonedDateTime.asStringTime(): String = TimeFormatter().format(this)
