package app.booking

/** How a booking was made: for now, or ahead of time. */
enum class BookingType {
    IMMEDIATE,
    PREBOOKING,
}
