package bookingstatus

import booking.BookingDetails
import booking.TripPhase

/** The pending ride screen's checks on its booking (PendingElnoViaViewModel). */
object BookingStatusChecks {
    fun isCancelled(booking: BookingDetails): Boolean = booking.isCancelled

    /** The booking expired before a ride was found. */
    fun isTimedOut(booking: BookingDetails): Boolean =
        booking.status == TripPhase.BOOKING_EXPIRED || booking.status == TripPhase.QUEUE_EXPIRED
}
