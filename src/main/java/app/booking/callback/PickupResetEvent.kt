package app.booking.callback

/** The pickup sheet asks the booking screen to set its sheet up again. */
object PickupResetEvent
