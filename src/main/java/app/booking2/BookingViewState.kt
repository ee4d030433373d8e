package app.booking2

import map.AddressMarker

/** What the booking screen shows over the map: the pickup marker with its address, and the stops count. */
data class BookingViewState(
    val pickupMarker: AddressMarker = AddressMarker(),
    val stopsCount: String? = null,
)
