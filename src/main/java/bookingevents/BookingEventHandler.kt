package bookingevents

/** Takes the passenger's edits to the booking being made. */
interface BookingEventHandler {
    fun setSpecialRequest(specialRequest: String)
}
