package offerstate

/** The state of the offers being fetched for a booking, held by app.booking.offerholder.BookingOfferHolder. */
class OfferFetcherState
