package bookingmodel

import com.belronex.core.domain.model.address.DomainAddress

/** The vehicle assigned to a booking: where it is, its label, and its colour, make and model (the paired trip's details). */
data class BookingVehicle(
    val address: DomainAddress?,
    val label: String?,
    val colour: String? = null,
    val make: String? = null,
    val model: String? = null,
)
