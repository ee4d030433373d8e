package state

/** The booking flow's kept state: PlaceBookingCoordinator clears its store when the flow restarts or a booking is confirmed. */
interface StateHolder {
    val store: StateStore
}

/** The store a StateHolder keeps. */
interface StateStore {
    fun clear()
}
