/*
 * Contract for turning a fare and a currency code into highlighted display text.
 */
package app.fare.format

import app.text.HighlightedText
import fares.Fare

interface FareFormatter {
    fun format(fare: Fare, currencyCode: String): HighlightedText
}
