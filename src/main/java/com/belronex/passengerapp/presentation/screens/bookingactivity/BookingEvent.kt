package com.belronex.passengerapp.presentation.screens.bookingactivity

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.core.presentation.AddressRequest
import geo.GeoPoint

/** What happened on the booking screen, for its observers. */
sealed class BookingEvent {
    data class CoordinatesFetchedEvent(val coordinates: GeoPoint, val bounceMap: Boolean) : BookingEvent()
    data class EtaFetchedEvent(val minutes: Int?) : BookingEvent()
    /** A marker was tapped: its address, or the address field it stands for (app.booking2's marker click functions). */
    data class OnMarkerSelectedEvent(val address: DomainAddress?, @JvmField val addressFieldType: AddressFieldType? = null) : BookingEvent() {
        constructor(addressFieldType: AddressFieldType) : this(null, addressFieldType)
    }
    data class PickupMapPinSelectedEvent(val coordinates: GeoPoint) : BookingEvent()
    object ContentUpdatedEvent : BookingEvent()
    /** The map was cleared (app.booking2.BookingViewModelProvider). */
    object MapClearedEvent : BookingEvent()
    /** The address is to be saved (app.booking2.AddressViewModelProvider). */
    data class SaveAddressEvent(val request: AddressRequest) : BookingEvent()
}
