package app.ui.flight

import address.AddressModel

/**
 * A flight as its card shows it (app.ui.components.FlightCardComposables): the airline and flight number as
 * [title], the arrival as [subtitle], the terminal as [hint]; [onClick] makes the card clickable.
 */
data class FlightCellModel(
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null,
    val onClick: (() -> Unit)? = null,
) {
    /** The flight's lines as an address card's: the terminal is its details line. */
    fun toAddressModel() = AddressModel(title = title, subtitle = subtitle, details = hint, onClick = onClick)
}
