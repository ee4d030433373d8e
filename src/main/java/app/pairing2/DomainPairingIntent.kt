/*
 * Pairs an optional booking's details with a string id.
 */
package app.pairing2

import booking.BookingDetails

data class DomainPairingIntent(
    val booking: BookingDetails?,
    val id: String
)
