package app.format

import java.time.ZonedDateTime

interface DateFormatter {
    fun formatDate(date: ZonedDateTime): String
}
