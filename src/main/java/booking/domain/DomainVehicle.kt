package booking.domain

import java.io.Serializable

/** A trip's vehicle: make (its title), model and plate (its registration). */
data class DomainVehicle(val make: String?, val model: String?, val plate: String?) : Serializable {
    val title: String? get() = make
    val registration: String? get() = plate
}
