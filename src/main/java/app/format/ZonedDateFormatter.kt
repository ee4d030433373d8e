/*
 * Formats a zoned date-time with the zoned pattern from string resources, or holds a spring
 * animation spec, depending on which constructor filled the shared context field.
 */
package app.format

import android.app.Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

class ZonedDateFormatter : DateFormatter {
    private val context: Any

    constructor(context: Application) {
        this.context = context
    }

    constructor(firstValue: Float, secondValue: Float) {
        this.context = FloatSpringSpec(firstValue, secondValue)
    }

    override fun formatDate(date: ZonedDateTime): String {
        // Requires the Application constructor, because the cast depends on it.
        val format = (context as Application).resources.getText(R.string.format_zoned_date)
        val formatter = DateTimeFormatter.ofPattern(format.toString(), Locale.getDefault())
        return date.format(formatter)
    }

    /**
     * Returns the spring spec built by the two-float constructor, which must have been the one
     * used.
     */
    fun get(index: Int): FloatAnimationSpec {
        return context as FloatSpringSpec
    }
}
