package booking.mapper

import booking.BookingDetails
import booking.domain.DomainDriver
import booking.domain.DomainVehicle
import com.belronex.core.data.model.pairing.PairingBooking
import com.belronex.core.data.model.pairing.PairingDriver
import com.belronex.core.data.model.pairing.PairingVehicle

/** Maps the server's booking, driver and vehicle (as the pairing endpoints give them) to the app's. */
object BookingMapper {
    fun toDomainBooking(booking: PairingBooking): BookingDetails =
        BookingDetails(bookingId = booking.id, reference = booking.reference, isDraft = false)

    fun toDomainDriver(driver: PairingDriver?, vehicle: PairingVehicle?): DomainDriver? = driver?.let { DomainDriver(it.name) }

    fun toDomainVehicle(vehicle: PairingVehicle?): DomainVehicle? = vehicle?.let { DomainVehicle(it.make, it.model, it.plate) }
}
