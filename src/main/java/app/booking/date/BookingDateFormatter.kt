package app.booking.date

/** The offer screen's fare source for an offer (read by FetchFareCoroutine, not in the build). */
class BookingDateFormatter
