package app.offer.model

/** The offers for the current booking, a group per fleet. */
data class OfferGroups(val groups: List<OfferGroup>)

/** One fleet's offers. */
data class OfferGroup(val id: String, val name: String?, val items: List<OfferItem>)
