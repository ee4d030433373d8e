package elnovia

import booking.BookingDetails
import booking.TripPhase

/** Whether the booking has been cancelled: the ride screens then stop polling and ask why. */
fun TripPhase.canCancel(): Boolean = this == TripPhase.CANCELLED

/** The phase in which the booking can still be cancelled, if it can. */
val BookingDetails.cancellation: TripPhase?
    get() = status?.takeIf { it in listOf(TripPhase.ASSIGNING_DRIVER, TripPhase.PICKING_UP, TripPhase.ARRIVED_AT_PICKUP) }
