/*
 * Formats a zoned date-time with the short date pattern from string resources, building a new
 * formatter in the default locale on every call.
 */
package app.format

import android.app.Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class ShortDateFormatter(private val context: Application) : DateFormatter {
    override fun formatDate(date: ZonedDateTime): String {
        val shortFormat = context.resources.getText(R.string.format_short_date)
        val formatter = DateTimeFormatter.ofPattern(shortFormat.toString(), Locale.getDefault())
        return date.format(formatter)
    }
}
