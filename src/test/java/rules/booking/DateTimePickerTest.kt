/*
 * Runs DateTimePicker against the app's activity tracker, opening real dialogs in a Robolectric
 * activity and pressing their buttons. pick starts each picker call so that its dialog is already
 * showing when pick returns, which lets the test find the dialog with ShadowDialog.getLatestDialog
 * and then await the result. The start lies years ahead, so it stays later than the minimum date
 * of today.
 */
package rules.booking

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.navigation.DateTimePicker
import app.result2.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.ZoneId
import java.time.ZonedDateTime

/** The ride's date and time pickers (app.navigation.DateTimePicker: the driver-not-found screen's later booking). */
@RunWith(RobolectricTestRunner::class)
class DateTimePickerTest {
    private val tracker = ApplicationProvider.getApplicationContext<BaseApplication>().component.activityTracker
    private val picker = DateTimePicker(tracker)
    private val start = ZonedDateTime.of(2031, 12, 20, 18, 45, 0, 0, ZoneId.of("Europe/Dublin"))

    /**
     * Undispatched on Unconfined, the block runs on the calling thread up to its first suspension,
     * so the dialog is shown before pick returns.
     */
    private fun <T> pick(block: suspend () -> T) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { block() }

    @Test
    fun aPickedDateOrTimeChangesOnlyItsOwnPartAndACancelOrNoScreenIsAnError() = runBlocking {
        // Before any activity exists the picker has no context and fails at once.
        assertEquals("Context missing", (picker.pickDate(start, null) as Result.Error).error?.message)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val date = pick { picker.pickDate(start, start.plusDays(30)) }
        val dateDialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The max date becomes the picker's upper limit in epoch milliseconds.
        assertEquals(start.plusDays(30).toInstant().toEpochMilli(), dateDialog.datePicker.maxDate)
        // DatePicker counts months from 0, so month 0 here is the first month and the expected
        // result uses month 1.
        dateDialog.datePicker.updateDate(2032, 0, 5)
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The result is delivered through the main looper, so the looper is idled before awaiting.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the date changes, and the start's hour, minute and zone are kept.
        assertEquals(Result.Success(start.withYear(2032).withMonth(1).withDayOfMonth(5)), date.await())

        val time = pick { picker.pickTime(start) }
        val timeDialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        timeDialog.updateTime(7, 5)
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the hour and minute change, and the date stays the start's.
        assertEquals(Result.Success(start.withHour(7).withMinute(5)), time.await())

        val cancelled = pick { picker.pickDate(start, null) }
        val dates = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker // it opens on the start's day, no day before today
        // Month 11 is the twelfth month, since DatePicker counts months from 0.
        assertEquals(listOf(2031, 11, 20), listOf(dates.year, dates.month, dates.dayOfMonth))
        // The minimum is close to now, with a minute allowed for the test to run.
        assertTrue(dates.minDate > System.currentTimeMillis() - 60_000)
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling completes the call with an error instead of leaving it waiting.
        assertEquals("Date Picker cancelled", (cancelled.await() as Result.Error).error?.message)
        activity.finish()
    }
}
