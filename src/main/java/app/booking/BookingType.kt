package app.booking

/** How a booking was made: for now, or ahead of time. */
enum class BookingType {
    IMMEDIATE,
    PREBOOKING,
    // A delivery of goods to a recipient.
    DELIVERY,
}
