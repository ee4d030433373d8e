package app.offer

/** The coupon step's name for an offer: it is [booking.BookingOffer]. */
typealias OfferItem = booking.BookingOffer
