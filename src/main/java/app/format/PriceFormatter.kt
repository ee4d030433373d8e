/*
 * Contract for turning an optional price and a currency code into text.
 */
package app.format

interface PriceFormatter {
    fun formatPrice(price: Double?, currencyCode: String): String
}
