package booking

/**
 * The phase a booking's trip is in. The first commit's code also reads some by position (its out driver-details and
 * booking-screen files): 4 and 5 on the way to the pickup, 6 arrived, 7 on board; the history hides a row's pickup at 9 and 11.
 */
enum class TripPhase {
    UNKNOWN,
    UPCOMING_BOOKING,
    ASSIGNING_DRIVER,
    REQUIRES_BOOKING_CONFIRMATION,
    PICKING_UP,
    FOLLOWON,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    REQUIRES_PAYMENT_CONFIRMATION,
    CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
    DRIVER_NOT_FOUND,
    TRACK_JOB,
    PAUSED,
    COMPLETED,
    CANCELLED,
    NO_SHOW,
    BOOKING_EXPIRED,
    QUEUE_EXPIRED,
}
