/*
 * Orders pairs ascending by the sortOrder of their OfferItem; the first element of each pair plays
 * no part.
 */
package app.offerscreen

import app.booking.OfferItem

class FleetOfferComparator<T> : Comparator<Pair<T, OfferItem>> {
    override fun compare(
        lhs: Pair<T, OfferItem>,
        rhs: Pair<T, OfferItem>
    ): Int = compareValues(lhs.second.sortOrder, rhs.second.sortOrder)
}
