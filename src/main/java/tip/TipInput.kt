package tip

/** A default tip as the user sets it; no tip when [tip] is null. */
data class TipInput(val tip: MonetaryAmountInput?)
