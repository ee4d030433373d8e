package app.mapper

import app.fare.format.FareFormatter
import money.MonetaryAmount
import text.HighlightedText

fun formatFare(
    fareFormatter: FareFormatter,
    amount: MonetaryAmount?,
    currencyCode: String
): HighlightedText {
    return amount?.let {
        fareFormatter.format(it, currencyCode)
    } ?: HighlightedText()
}
