package app.offerscreen

/** The offer screen's event: the offers are shown (or gave way to an error) and the sheet can settle. */
object BookingConfirmed
