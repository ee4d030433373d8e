package app.fare.format

import highlight.HighlightedText
import fares.Fare

interface FareFormatter {
    fun format(fare: Fare, currencyCode: String): HighlightedText
}
