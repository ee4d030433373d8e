package bookingmodel

import com.belronex.core.domain.model.address.DomainAddress

/** The vehicle assigned to a booking: where it is and its label. */
data class BookingVehicle(val address: DomainAddress?, val label: String?)
