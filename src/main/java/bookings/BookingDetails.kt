package bookings

/** The callers name the booking bookings.BookingDetails: it is [booking.BookingDetails]. */
typealias BookingDetails = booking.BookingDetails
