package fares

/** A ride's fare as offered: an estimate, a capped price, or a range starting at a minimum. */
data class Fare(val type: FareType, val amount: Double? = null, val maxCap: Double? = null, val startingAt: FareRange? = null)

enum class FareType { Estimated, MaxCap, StartingAt }

data class FareRange(val min: Double, val max: Double)
