package currency

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

/**
 * The tip's amount as the passenger types it, like a till: a fresh value ([currentText] empty) is read as a number;
 * an edited text's digits are the amount in minor units (typing 5 after 0.00 gives 0.05). Null when nothing can be read.
 */
class CurrencyMasker {
    fun mask(currentText: String, newText: String, fractionalDigits: Int, currencyCode: String): String? {
        // the prices' currency's own minor unit (none for JPY, three for KWD), else the resource's
        val scale = Currency.getInstance(currencyCode).defaultFractionDigits.takeIf { it >= 0 } ?: fractionalDigits
        if (currentText.isEmpty()) return newText.toBigDecimalOrNull()?.setScale(scale, RoundingMode.DOWN)?.let { format(it, scale) }
        val digits = newText.filter { it.isDigit() }.ifEmpty { "0" }
        return format(BigDecimal(digits.toBigInteger(), scale), scale)
    }

    // In the device's numbers, as the tip sheet reads the text back (NumberFormat.getInstance(): 5,00 in German, not 500)
    private fun format(amount: BigDecimal, scale: Int): String = NumberFormat.getInstance().apply {
        minimumFractionDigits = scale
        maximumFractionDigits = scale
        isGroupingUsed = false
    }.format(amount)
}
