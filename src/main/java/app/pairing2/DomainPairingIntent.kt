package app.pairing2

import bookingdetails.BookingDetails

data class DomainPairingIntent(
    val id: String,
    val booking: BookingDetails?
)
