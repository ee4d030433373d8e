/*
 * Holds one trip type with its display text, code, remaining trip count and decision id. toString
 * prints all four fields under its own label.
 */
package app.booking4

data class AvailableTripListItem(
        val tripTypeDisplay: String,
        val tripTypeCode: String,
        val remainingTripCount: Int,
        val decisionId: String
) {
    override fun toString(): String {
        return "DomainLikumaAvailableTripListItem(tripTypeDisplay=$tripTypeDisplay, tripTypeCode=$tripTypeCode, remainingTripCount=$remainingTripCount, decisionId=$decisionId)"
    }
}
