package flags

/** A string value paired with a flag (app.fare.FlagCombiner pairs them). */
data class FlagValue(val value: String, val flag: Boolean)
