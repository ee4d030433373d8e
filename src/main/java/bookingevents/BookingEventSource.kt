package bookingevents

/** Where the finalization hears of the addresses chosen for the current booking. */
interface BookingEventSource
