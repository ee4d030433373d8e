package currency

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The tip's amount as the passenger types it, like a till: a fresh value ([currentText] empty) is read as a number;
 * an edited text's digits are the amount in minor units (typing 5 after 0.00 gives 0.05). Null when nothing can be read.
 */
class CurrencyMasker {
    fun mask(currentText: String, newText: String, fractionalDigits: Int, currencyCode: String): String? {
        if (currentText.isEmpty()) return newText.toBigDecimalOrNull()?.setScale(fractionalDigits, RoundingMode.DOWN)?.toPlainString()
        val digits = newText.filter { it.isDigit() }.ifEmpty { "0" }
        return BigDecimal(digits.toBigInteger(), fractionalDigits).toPlainString()
    }
}
