package app.format

import app.logging.AppLogger
import java.text.NumberFormat
import java.util.Currency

class TipPriceFormatter() : PriceFormatter {
    override fun formatPrice(price: Double?, currencyCode: String): String {
        if (currencyCode.length == 0) {
            AppLogger.error("TipPriceFormatter", "Currency code is empty : '$currencyCode'", null)
            return ""
        }
        val amount = price ?: return ""

        val numberFormatter = NumberFormat.getCurrencyInstance().run {
            this.currency = Currency.getInstance(currencyCode)
            minimumFractionDigits = currency.defaultFractionDigits // the currency's own decimals, not those of the device's (none on a Japanese device)
            maximumFractionDigits = currency.defaultFractionDigits

            val amountAsInt = amount.toInt()
            if (amountAsInt.toDouble() == amount) {
                maximumFractionDigits = 0
                this.format(amountAsInt)
            } else {
                this.format(amount)
            }
        }
        return numberFormatter
    }

    /** A percentage discount as the offer screen shows it. */
    fun formatPercentage(percentage: Int?): String? = percentage?.let { "$it%" }
}
