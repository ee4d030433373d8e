package app.format

/** A percentage discount as the vehicle list shows it ("12%"). */
class PercentFormatter {
    fun formatPercent(percent: Int?): String? = TipPriceFormatter().formatPercentage(percent)
}
