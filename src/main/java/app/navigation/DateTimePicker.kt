/*
 * Suspends a coroutine until the user picks a date or a time in a platform dialog shown over the
 * current activity, and returns the choice as a Result. Each public method seeds a dialog from the
 * given start value, or from now when it is null. It attaches a set listener and a cancel listener
 * that share the same continuation, then shows the dialog, and the listener that fires resumes the
 * coroutine with Success or Error. When no activity is available, the method resumes at once with
 * an Error and shows nothing. The set listeners replace only the picked fields and keep the seed's
 * zone and its remaining fields.
 */
package app.navigation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.TimePicker
import app.R
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import app.result2.Result.Error
import app.result2.Result.Success
import errors.ApiError
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps only the activity tracker, and each call asks it for the current activity again, so a
 * dialog opens over whichever activity is current when the call is made.
 */
class DateTimePicker(
    private val activityProvider: ActivityTracker
) {
    /**
     * Handle time selection from Time Picker dialog
     */
    private class TimePickerSetListener(
        private val continuation: Continuation<Result<ZonedDateTime>>,
        private val time: ZonedDateTime
    ) : TimePickerDialog.OnTimeSetListener {
        /**
         * Only the hour and minute are replaced; the seed's date, seconds, nanoseconds and zone
         * stay. For example, a seed of 10:15:42 and a pick of 14:05 give 14:05:42 on the same day.
         */
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            val updatedDateTime =
                time.with(ChronoField.HOUR_OF_DAY, hourOfDay.toLong())
                    .with(ChronoField.MINUTE_OF_HOUR, minute.toLong())

            continuation.resume(Success(updatedDateTime))
        }
    }

    /**
     * Handle date selection from Date Picker dialog
     */
    private class DatePickerSetListener(
        private val continuation: Continuation<Result<ZonedDateTime>>,
        private val time: ZonedDateTime
    ) : DatePickerDialog.OnDateSetListener {
        /**
         * The platform reports the month zero-based, hence the +1 (March arrives as 2 and becomes
         * 3). The day is set last because setting the month clamps an invalid day: with a seed of
         * 31 January and a pick of 15 February, the month step yields 28 February and the day step
         * then gives 15 February. The time of day and the zone come from the seed.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val updatedDate =
                time.with(ChronoField.YEAR, year.toLong())
                    .with(ChronoField.MONTH_OF_YEAR, month.toLong() + 1)
                    .with(ChronoField.DAY_OF_MONTH, dayOfMonth.toLong())

            continuation.resume(Success(updatedDate))
        }
    }

    /**
     * Handle Time Picker cancel action
     * It will call error on the result
     */
    private class TimePickerCancelListener(
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Error(ApiError("Time Picker cancelled")))
        }
    }

    /**
     * Handle Date Picker cancel action
     * It will call error on the result
     */
    private class DatePickerCancelListener(
        private val continuation: Continuation<Result<ZonedDateTime>>
    ) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            continuation.resume(Error(ApiError("Date Picker cancelled")))
        }
    }

    /**
     * Handle date selection trough Date Picker dialog
     * By setting min and max value, it willonly allow us to select time from current date time till max date
     */
    suspend fun pickDate(
        start: ZonedDateTime?,
        max: ZonedDateTime?
    ): Result<ZonedDateTime> =
        suspendCoroutine { continuation ->
            val activity = activityProvider.getCurrentActivity()
                if (activity != null) {
                    // A null start opens the dialog on the current date.
                    val startDateTime = start ?: ZonedDateTime.now()

                    // The dialog expects a zero-based month, the inverse of the +1 in the set
                    // listener.
                    val pickerDialog = DatePickerDialog(
                        activity,
                        R.style.Theme_Sonetel_Dialog_Alert,
                        DatePickerSetListener(continuation, startDateTime),
                        startDateTime.year,
                        startDateTime.monthValue - 1,
                        startDateTime.dayOfMonth
                    )

                    with(pickerDialog.datePicker) {
                        // The lower bound is always the current instant, not start, so earlier
                        // days cannot be chosen even when start lies in the past; the upper bound
                        // is set only when max is given.
                        minDate = ZonedDateTime.now().toInstant().toEpochMilli()
                        max?.let { maxDate = it.toInstant().toEpochMilli() }
                    }
                    // Dismissing the dialog without a pick resumes the caller with an Error rather
                    // than leaving it suspended.
                    pickerDialog.setOnCancelListener(DatePickerCancelListener(continuation))

                    pickerDialog.show()
                } else {
                    // With no activity to host the dialog, the caller gets an Error straight away.
                    continuation.resume(Error(ApiError("Context missing")))
                }
        }

    /**
     * Handle time selection trough Time Picker dialog
     */
    suspend fun pickTime(start: ZonedDateTime?): Result<ZonedDateTime> =
        suspendCoroutine { continuation ->
            val activity = activityProvider.getCurrentActivity()

                if (activity != null) {
                    val startTime = start ?: ZonedDateTime.now()
                    // Follows the device's 12- or 24-hour setting, read from the activity.
                    val is24HrFormat = DateFormat.is24HourFormat(activity)

                    val parsedPickerDialog = TimePickerDialog(
                        activity,
                        R.style.Theme_Sonetel_Dialog_Alert,
                        TimePickerSetListener(continuation, startTime),
                        startTime.hour,
                        startTime.minute,
                        is24HrFormat
                    )

                    // A cancel resumes with an Error, in the same way as in pickDate.
                    parsedPickerDialog.setOnCancelListener(TimePickerCancelListener(continuation))
                    parsedPickerDialog.show()
                } else {
                    continuation.resume(Error(ApiError("Context missing")))
                }
        }
}
