package app.fare.format

import android.app.Application
import app.text.HighlightedText
import fares.Fare
import fares.FareType
import java.text.NumberFormat
import java.util.Currency

class FareFormatterImpl(private val context: Application) : FareFormatter {

    /** Formats a [Fare] into a simplified ([HighlightedText]) form. */
    override fun format(fare: Fare, currencyCode: String): HighlightedText {
        return when (fare.type) {
            FareType.Estimated -> formatAmount(fare.amount, currencyCode)
            FareType.MaxCap -> fare.maxCap?.let { maxCap ->
                val displayPrice = if (maxCap.isWholeNumber()) formatWholeAmount(maxCap.toInt(), currencyCode) else formatCurrency(currencyCode, maxCap)
                val maxCapBookAction = formatAmount(maxCap, currencyCode)?.text ?: ""

                HighlightedText(context.getString(R.string.maxcap_fare, displayPrice), context.getString(R.string.maxcap_fare_book_action, maxCapBookAction))
            }
            FareType.StartingAt -> fare.startingAt?.let { startingAt ->
                val min = startingAt.min
                val minOutputValue = if (min.isWholeNumber()) formatWholeAmount(min.toInt(), currencyCode) else formatCurrency(currencyCode, min)
                val max = startingAt.max
                val maxOutputValue = if (max.isWholeNumber()) formatWholeAmount(max.toInt(), currencyCode) else formatCurrency(currencyCode, max)

                HighlightedText(context.getString(R.string.starting_at_fare, minOutputValue, maxOutputValue), context.getString(R.string.starting_at_fare_book_action, minOutputValue, maxOutputValue))
            }
        } ?: HighlightedText()
    }

    /**
     * Format a currency amount in a currency, ignoring decimal values if the amount is a whole number.
     * For example, this changes a value displayed as '$12.00' to just '$12'.
     * If there are decimal places, then they are shown using the default decimal places of the currency (eg. 2 dec places for USD).
     */
    fun formatAmount(totalAmount: Double?, currencyCode: String): HighlightedText? {
        return totalAmount?.let {
            val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
                this.currency = Currency.getInstance(currencyCode)
                minimumFractionDigits = currency.defaultFractionDigits // as said above, the currency's own (not the device's: none on a Korean device)
                maximumFractionDigits = currency.defaultFractionDigits
            }
            val formatted = when (it.isWholeNumber()) {
                true -> {
                    currencyFormat.maximumFractionDigits = 0 // ignore decimal points for whole numbered rate
                    currencyFormat.format(it.toInt())
                }
                false -> {
                    currencyFormat.format(it)
                }
            }

            HighlightedText(context.getString(R.string.fare_payment_action, formatted),
                    context.getString(R.string.fare_payment_action, formatted))
        }
    }

    fun Double.isWholeNumber(): Boolean = this % 1 == 0.0

    fun formatCurrency(currencyType: String, value: Double): String = NumberFormat.getCurrencyInstance().apply {
        currency = Currency.getInstance(currencyType)
    }.let {
        it.format(value)
    }

    fun formatWholeAmount(value: Int, currencyType: String) = context.getString(R.string.fare_starting_at, Currency.getInstance(currencyType).symbol, value.toString())
}
