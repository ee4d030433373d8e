package percent

import java.math.RoundingMode

/** The tip's percentage as the passenger types it: the number, cut to [fractionalDigits] decimals. Null when it can't be read. */
class PercentageMasker {
    fun mask(currentText: String, newText: String, fractionalDigits: Int, currencyCode: String): String? =
        newText.toBigDecimalOrNull()?.setScale(fractionalDigits, RoundingMode.DOWN)?.toPlainString()
}
