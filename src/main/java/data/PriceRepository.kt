package data

/** The prices of the rides offered; the booking screen holds it, calling none of its members yet. */
class PriceRepository
