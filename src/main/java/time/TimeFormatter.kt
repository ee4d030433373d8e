package time

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Formats a moment (epoch milliseconds) as its time of day here, in hours and minutes. */
class TimeFormatter {
    fun formatTime(timestamp: Long): String =
        Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))

    /** A date and time's time of day, in hours and minutes (the flight info's arrival time). */
    fun format(time: ZonedDateTime): String = time.format(DateTimeFormatter.ofPattern("HH:mm"))
}
