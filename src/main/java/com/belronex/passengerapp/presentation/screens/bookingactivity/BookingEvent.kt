package com.belronex.passengerapp.presentation.screens.bookingactivity

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint

/** What happened on the booking screen, for its observers. */
sealed class BookingEvent {
    data class CoordinatesFetchedEvent(val coordinates: GeoPoint, val bounceMap: Boolean) : BookingEvent()
    data class EtaFetchedEvent(val minutes: Int?) : BookingEvent()
    data class OnMarkerSelectedEvent(val address: DomainAddress?) : BookingEvent()
    data class PickupMapPinSelectedEvent(val coordinates: GeoPoint) : BookingEvent()
    object ContentUpdatedEvent : BookingEvent()
}
