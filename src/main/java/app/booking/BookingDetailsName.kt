package app.booking

/** The current booking as `app.ports` and the booking stores name it: it is [booking.BookingDetails]. */
typealias BookingDetails = booking.BookingDetails
