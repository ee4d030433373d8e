package app.offer.model

/** Whose offer it is: the operator's own fleets', or a partner fleet's. */
enum class OfferType { STANDARD, PARTNER }
