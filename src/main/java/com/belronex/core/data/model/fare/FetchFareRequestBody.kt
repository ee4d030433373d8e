/*
 * Describes a fare lookup in which only the destination is required; the origin, waypoints, pickup
 * time, offer id and pairing id may stay null.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation
import java.util.Date

data class FetchFareRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val pairingIntentId: String? = null,
)
