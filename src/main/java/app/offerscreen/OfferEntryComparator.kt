package app.offerscreen

import app.offer.model.OfferItem

/** Orders the offers shown by their fare, the cheapest first. */
class OfferEntryComparator : Comparator<Pair<OfferItem, OfferSelectionState>> {
    override fun compare(lhs: Pair<OfferItem, OfferSelectionState>, rhs: Pair<OfferItem, OfferSelectionState>): Int =
        compareValues(lhs.second.price?.fare ?: lhs.first.fare, rhs.second.price?.fare ?: rhs.first.fare)
}
