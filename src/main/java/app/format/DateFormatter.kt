package app.format

import java.time.ZonedDateTime

interface DateFormatter {
    fun formatDate(date: ZonedDateTime): String

    /** A moment in epoch milliseconds, as its date here (the ride history's bookings give their time so). */
    fun formatDate(timestamp: Long): String =
        formatDate(java.time.Instant.ofEpochMilli(timestamp).atZone(java.time.ZoneId.systemDefault()))
}
