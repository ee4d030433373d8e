package bookingmodel

/** The callers name the booking bookingmodel.BookingDetails: it is [booking.BookingDetails]. */
typealias BookingDetails = booking.BookingDetails
