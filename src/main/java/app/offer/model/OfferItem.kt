package app.offer.model

/** A fleet's offer for the current booking's addresses (the booking keeps the chosen one). */
typealias OfferItem = booking.BookingOffer
