package app.offerscreen

import app.offer.price.OfferPrice

/** What the offer screen shows of one offer: its ETA and its price (and the price before a coupon). */
class OfferSelectionState {
    var eta: String? = null
    var price: OfferPrice? = null
    var originalPrice: OfferPrice? = null
}
