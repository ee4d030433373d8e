package app.format

import android.app.Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import z.F_2
import z.G_2
import z.u_2

internal class ZonedDateFormatter : DateFormatter, u_2 {
    private val context: Any

    constructor(context: Application) {
        this.context = context
    }

    constructor(firstValue: Float, secondValue: Float) {
        this.context = G_2(firstValue, secondValue)
    }

    override fun formatDate(date: ZonedDateTime): String {
        val format = (context as Application).resources.getText(R.string.format_zoned_date)
        val formatter = DateTimeFormatter.ofPattern(format.toString(), Locale.getDefault())
        return date.format(formatter)
    }

    override fun get(index: Int): F_2 {
        return context as G_2
    }
}
