/*
 * Formats a nullable fare for a currency code, returning an empty HighlightedText when no fare is
 * given.
 */
package app.mapper

import app.fare.format.FareFormatter
import fares.Fare as MonetaryAmount
import app.text.HighlightedText

fun formatFare(
    fareFormatter: FareFormatter,
    amount: MonetaryAmount?,
    currencyCode: String
): HighlightedText {
    return amount?.let {
        fareFormatter.format(it, currencyCode)
    } ?: HighlightedText()
}
