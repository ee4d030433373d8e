package app.booking

/** A fleet's offer as the offer screen's comparators name it: it is [booking.BookingOffer]. */
typealias OfferItem = booking.BookingOffer
