/*
 * Fills a price string resource with the currency's symbol and the amount fixed to two decimals,
 * so 3.5 becomes 3.50.
 */
package app.format

import android.app.Application
import java.text.DecimalFormat
import java.util.Currency

class CurrencyPriceFormatter(private val context: Application) : PriceFormatter {
    private val amountFormat = DecimalFormat("0.00")

    override fun formatPrice(price: Double?, currencyCode: String): String {
        // A null price gives an empty string.
        price ?: return ""
        val formattedPrice = amountFormat.format(price)
        val symbol = Currency.getInstance(currencyCode).symbol
        return context.getString(R.string.placeholder_price, symbol, formattedPrice)
    }
}
