/*
 * Holds the state behind the date and time screen and the steps that change it. onStarted loads
 * the stored booking time, the two picker methods replace it through injected suspend callbacks,
 * and saveDate passes it to the save use case. selectedDateTime is the single shared value, and
 * dateText and timeText are formatted views of it that the screen observes. Both texts stay null
 * until onStarted finishes, which keeps the screen's cells hidden until then. Subclasses supply
 * only the title and subtitle.
 */
package app.prebooking.datetime

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingRepository
import bookingdate.SaveBookingDateUseCase
import ui.dialog.BaseDialogEvent
import app.dialog2.BaseViewModel
import common.Resource
import dialog.GenericErrorDialogEvent
import app.format.LongDateFormatter
import time.TimeFormatter
import app.result2.Result
import app.result2.Outcome
import app.tracking.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.time.ZonedDateTime

abstract class DateViewModel(
    application: Application,
    private val formatter: LongDateFormatter,
    private val timeFormatter: TimeFormatter,
    private val onDateChanged: suspend (currentDate: ZonedDateTime?, zoneId: ZoneId) -> Result<ZonedDateTime?>,
    private val timePicker: suspend (currentDate: ZonedDateTime?) -> Result<ZonedDateTime?>,
    private val tracker: Tracker,
    private val repository: BookingRepository,
    private val saveDateUseCase: SaveBookingDateUseCase,
    private val onSaveSuccess: () -> Unit,
    private val onClose: () -> Unit
) : BaseViewModel(application) {
    abstract val title: MutableLiveData<String>
    abstract val subtitle: MutableLiveData<String>
    /**
     * Null means the value is not loaded yet, and an empty string means it is loaded with nothing
     * chosen.
     */
    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * This is public so the screen can pass it to saveDate at click time. It is written from the
     * IO load and from the main-thread picker coroutines.
     */
    var selectedDateTime: ZonedDateTime? = null

    override fun onStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            selectedDateTime = repository.getBookingDateTime()
        }.invokeOnCompletion {
            // The completion handler runs once the load job ends, whether by success, failure or
            // cancellation, and on whichever thread finished it, so it uses postValue. With no
            // stored booking, both texts become empty strings.
            val date = selectedDateTime
            dateText.postValue(if (date != null) formatter.formatDate(date) else "")
            timeText.postValue(if (date != null) timeFormatter.formatTime(date) else "")
            loading.postValue(false)
        }
    }

    override fun requestDismiss() {
        onClose()
    }

    fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // The zone is looked up off the main thread before the picker opens
            val result = onDateChanged(selectedDateTime, withContext(Dispatchers.IO) { repository.getZoneId() })
            // An Error result leaves everything untouched. A Success with null data clears
            // selectedDateTime and the date text but leaves timeText as it was.
            when (result) {
                is Result.Success -> {
                    val date = result.data
                    selectedDateTime = date
                    dateText.postValue(if (date != null) formatter.formatDate(date) else "")
                    // The time text is refreshed only when one was already shown, so picking a
                    // date never fills in a time the user has not chosen.
                    if (date != null && !timeText.value.isNullOrEmpty()) timeText.postValue(timeFormatter.formatTime(date)) // a time the day's clocks skip moved
                }

                is Result.Error -> Unit
            }
        }
    }

    fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the date picker, this path fetches no zone and passes only the current
            // selection. An Error result is ignored.
            when (val result = timePicker(selectedDateTime)) {
                is Result.Success -> {
                    val date = result.data
                    selectedDateTime = date
                    timeText.postValue(if (date != null) timeFormatter.formatTime(date) else "")
                }

                is Result.Error -> Unit
            }
        }
    }

    suspend fun saveDate(dateTime: ZonedDateTime?) {
        // A null dateTime skips the use case and becomes an ErrorOutcome with no error, so
        // confirming before anything is loaded leads to GenericErrorDialogEvent. An error that is
        // present is shown through its message in a BaseDialogEvent.
        when (val saved = dateTime?.let { saveDateUseCase.save(it) } ?: Outcome.ErrorOutcome(null)) {
            is Outcome.EmptyOutcome -> {
                // On success, onSaveSuccess runs first and the screen is then closed through
                // onClose.
                onSaveSuccess()
                onClose()
            }

            is Outcome.ErrorOutcome -> messagesLive.postValue(Resource(saved.error?.let { BaseDialogEvent(messageString = it.message) } ?: GenericErrorDialogEvent()))
        }
    }

}
