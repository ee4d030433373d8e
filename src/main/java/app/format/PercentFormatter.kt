package app.format

interface PercentFormatter {
    fun formatPercent(percent: Int?): String?
}
