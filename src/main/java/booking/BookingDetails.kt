package booking

import bookingmodel.BookingVehicle
import com.belronex.core.domain.model.address.DomainAddress

/** The booking being made or followed: its addresses, time and, once placed, its id, vehicle and trip. */
data class BookingDetails(
    var bookingId: String? = null,
    var pickup: DomainAddress? = null,
    var destination: DomainAddress? = null,
    var stops: List<DomainAddress>? = null,
    var pickupTime: Long? = null,
    var eta: BookingEta? = null,
    var vehicle: BookingVehicle? = null,
    var nearbyJob: NearbyJob? = null,
    var trip: BookingTrip? = null,
    var isDraft: Boolean = true,
)

data class BookingEta(val minutes: Int)

data class NearbyJob(val address: DomainAddress?)

data class BookingTrip(val tripId: String)
