package data

/** The callers name the current-booking store data.BookingRepository: it is [booking.BookingRepository]. */
typealias BookingRepository = booking.BookingRepository
