package fare.model

/** The fare of the booking being made: its price while estimated, its final amount once finalized. */
data class CurrentFare(val state: State, val price: Double? = null, val finalFare: FinalFare? = null) {
    enum class State { UNCACHED, IN_PROGRESS, FINALIZED }

    data class FinalFare(val amount: Double?)
}
