package app.booking.callback

/** The pickup sheet's content changed: the booking screen lays itself out again (ViewProvider). */
object PickupContentEvent
