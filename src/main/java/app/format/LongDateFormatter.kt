/*
 * Formats a zoned date-time with the long pattern from string resources, which is read again on
 * each call and applied in the default locale.
 */
package app.format

import android.app.Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LongDateFormatter(private val context: Application) : DateFormatter {
    override fun formatDate(date: ZonedDateTime): String {
        val longFormat = context.resources.getText(R.string.format_long_date)
        return date.format(DateTimeFormatter.ofPattern(longFormat.toString(), Locale.getDefault()))
    }
}
