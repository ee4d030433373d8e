package booking

import app.booking.BookingType
import java.time.ZonedDateTime

/** A booking of the user as the ride history shows it: only what its callers read. */
data class BookingDetails(
    val id: String,
    val reference: String? = null,
    val status: TripPhase? = null,
    val bookingType: BookingType? = null,
    val pickupTime: ZonedDateTime? = null,
    val pickupAddress: BookingAddress? = null,
    val dropOffAddress: BookingAddress? = null,
    val intermediateAddresses: List<BookingAddress>? = null,
    val pricing: BookingPricing? = null,
    val vehicleClass: String? = null,
    val canRebook: Boolean? = null,
    val inHistory: Boolean? = null,
)

/** An address of a booking, by its description. */
class BookingAddress(var description: String?)

/** A booking's price. */
class BookingPricing(val totalPrice: Double?)
