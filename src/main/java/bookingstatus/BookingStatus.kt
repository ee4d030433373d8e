package bookingstatus

import booking.BookingDetails
import booking.TripPhase

/** The booking was cancelled. */
val BookingDetails.isCancelled: Boolean
    get() = status == TripPhase.CANCELLED

/** The booking ended without a ride (expired, or the passenger didn't show). */
val BookingDetails.isHidden: Boolean
    get() = status == TripPhase.BOOKING_EXPIRED || status == TripPhase.QUEUE_EXPIRED || status == TripPhase.NO_SHOW

/** The phase is one in which no driver was found for the booking. */
val TripPhase.isKnownStatus: Boolean
    get() = this == TripPhase.DRIVER_NOT_FOUND
