/*
 * Builds a calendar "insert event" intent from an ItemSelection and starts it through the context
 * the tracker currently reports. The start time's fields are placed in the device's default time
 * zone, and the title, description and address text become event extras. The intent is launched
 * only if mayLaunch accepts it; otherwise the failure is logged and returned as an ErrorOutcome
 * rather than thrown.
 */
package navigation

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import app.insets.tagFor
import app.lifecycle.tracking.ActivityTracker
import app.logging.AppLogger
import app.result2.Outcome
import calendar.ItemSelection
import errors.ApiError
import intents.mayLaunch
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

class CalendarEventIntentFactory(private val contextProvider: ActivityTracker) {
    fun createCalendarEventIntent(event: ItemSelection): Outcome {
        val context = contextProvider.getCurrentContext()
        val calendar = Calendar.getInstance()
        val zone = calendar.timeZone
        val startTime = event.startTime
        // Only the year through the minute are copied, and any zone carried by startTime is not
        // used. The wall-clock time is placed in the default zone, so 14:30:45 becomes 14:30:00
        // local time.
        val time = if (startTime != null) {
            ZonedDateTime.of(
                startTime.year,
                startTime.monthValue,
                startTime.dayOfMonth,
                startTime.hour,
                startTime.minute,
                0, 0,
                ZoneId.of(zone.id, ZoneId.SHORT_IDS)
            )
        } else {
            null
        }
        val intent =
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    time?.let { it.toEpochSecond() * 1000 }
                )
                .putExtra(
                    Events.TITLE,
                    event.title
                )
                .putExtra(
                    Events.DESCRIPTION,
                    event.description
                )
                .putExtra(
                    Events.EVENT_LOCATION,
                    event.address?.description
                )

        return if (context.mayLaunch(intent)) {
            // A plain Application context needs FLAG_ACTIVITY_NEW_TASK to start an activity; an
            // Activity context is used as it is.
            if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Outcome.EmptyOutcome
        } else {
            val message = "Couldn't resolve the intent action: ${intent.action}"
            AppLogger.Logger2.warningIfEnabled(tagFor(this), message = message)
            Outcome.ErrorOutcome(
                ApiError(
                    message = message
                )
            )
        }
    }
}
