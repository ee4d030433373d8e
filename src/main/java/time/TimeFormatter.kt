package time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Formats a moment's time of day, as hours and minutes. */
class TimeFormatter {
    fun formatTime(timestamp: ZonedDateTime): String = timestamp.format(DateTimeFormatter.ofPattern("HH:mm"))
}
