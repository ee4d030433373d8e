/*
 * Holds one OfferFetcherState in a read-only offer property.
 */
package app.booking.offerholder

import offerstate.OfferFetcherState

class BookingOfferHolder(val offer: OfferFetcherState)
