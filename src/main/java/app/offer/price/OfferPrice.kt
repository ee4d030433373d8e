package app.offer.price

/** How an offer is priced: a fare, a discounted fare, or a cost range. */
enum class PricingMode { FARE, DISCOUNTED, COST }

/** An offer's price for the current booking. */
data class OfferPrice(
    val mode: PricingMode,
    val fare: Double? = null,
    val discountedFare: Double? = null,
    val range: PriceRange? = null,
)

data class PriceRange(val min: Double, val max: Double)
