package percent

import java.math.RoundingMode

/** The tip's percentage as the passenger types it: the number, cut to [fractionalDigits] decimals. Null when it can't be read. */
class PercentageMasker {
    fun mask(currentText: String, newText: String, fractionalDigits: Int, currencyCode: String): String? =
        runCatching { newText.toBigDecimal() }.getOrNull()?.setScale(fractionalDigits, RoundingMode.DOWN)?.toPlainString() // any digits (١٥ on an Egyptian device), as BigDecimal reads them
}
