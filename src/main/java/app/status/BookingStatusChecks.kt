package app.status

import booking.BookingDetails
import booking.TripPhase

/** No driver could be found for the booking: it can't go on. */
fun isBookingUnavailable(details: BookingDetails): Boolean = details.status == TripPhase.DRIVER_NOT_FOUND

/** The driver dropped the passenger off: the ride is over. */
fun isBookingEnded(details: BookingDetails): Boolean = details.status == TripPhase.COMPLETED
