package bookingrules

import booking.BookingDetails

/** A placed booking keeps its pickup. */
fun BookingDetails.isPickupLocked(): Boolean = bookingId != null
