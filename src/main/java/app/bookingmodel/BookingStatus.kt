package app.bookingmodel

/** Where the placed booking is on its way to a driver. */
enum class BookingStatus { BOOKING_CONFIRMED, DRIVER_ASSIGNED }

/** How long the wait for a driver is expected to be. */
enum class DriverWaitType { ASSIGNING_DRIVER_SHORT_WAIT, ASSIGNING_DRIVER_LONG_WAIT }
