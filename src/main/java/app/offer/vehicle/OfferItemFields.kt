package app.offer.vehicle

import app.offer.OfferItem

/** The offer's seats, as the vehicle list shows them. */
val OfferItem.seats: Int get() = capacity

/** The offer's ETA in minutes. */
val OfferItem.eta: Int? get() = etaMinutes

/** The vehicle's icon: the server's offers carry none, so the cell falls back to the seat-count icon. */
val OfferItem.icon: String? get() = null

/** Whether a coupon came with the offer itself: the server's offers carry none (the booking's coupon is the promotion). */
val OfferItem.coupon: Boolean get() = false
