package app.pricing

/** The delivery fare's pricing (its surcharge note is read by UpdateFareCoroutine, not in the build). */
class PricingRepository
