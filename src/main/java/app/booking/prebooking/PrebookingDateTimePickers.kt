package app.booking.prebooking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import kotlinx.coroutines.suspendCancellableCoroutine
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.resume

/** The date and time pickers of the prebooking's date selection, shown over the current activity. */
class PrebookingDateTimePickers(private val activityTracker: ActivityTracker) {

    suspend fun pickDate(current: ZonedDateTime?, zoneId: ZoneId): Result<ZonedDateTime?> {
        val shown = current ?: ZonedDateTime.now(zoneId)
        return pick { done ->
            DatePickerDialog(activityTracker.getCurrentActivity()!!, { _, year, month, day ->
                done(shown.with(java.time.LocalDate.of(year, month + 1, day))) // at once: set one by one, it passed other days (on one whose clocks sprang forward, its time moved an hour)
            }, shown.year, shown.monthValue - 1, shown.dayOfMonth).apply { datePicker.minDate = ZonedDateTime.now().toInstant().toEpochMilli() } // as app.navigation.DateTimePicker: no day before today
        }
    }

    suspend fun pickTime(current: ZonedDateTime?): Result<ZonedDateTime?> {
        val shown = current ?: ZonedDateTime.now()
        return pick { done ->
            val activity = activityTracker.getCurrentActivity()!!
            TimePickerDialog(activity, { _, hour, minute ->
                done(shown.withHour(hour).withMinute(minute).withSecond(0).withNano(0))
            }, shown.hour, shown.minute, android.text.format.DateFormat.is24HourFormat(activity)) // the device's clock, as app.navigation.DateTimePicker
        }
    }

    private suspend fun pick(dialog: ((ZonedDateTime) -> Unit) -> android.app.Dialog): Result<ZonedDateTime?> =
        suspendCancellableCoroutine { continuation ->
            var picked = false
            dialog { picked = true; continuation.resume(Result.Success(it)) }.apply {
                setOnDismissListener { if (!picked && continuation.isActive) continuation.resume(Result.Error()) }
            }.show()
        }
}
