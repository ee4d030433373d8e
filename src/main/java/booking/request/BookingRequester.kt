/*
 * Turns the app's booking into the API server's create/update request body, converting addresses,
 * pickup time, stops, coupon and flight info; whatever the booking lacks stays null.
 */
package booking.request

import booking.BookingDetails
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.domain.model.address.DomainAddress

/** Builds the booking request that the API server takes from the current booking. */
class BookingRequester {
    /**
     * pickupTime is epoch milliseconds written as an ISO-8601 UTC instant, e.g. 0 becomes
     * 1970-01-01T00:00:00Z; payment is sent only when a method type is set, and waypoints drop
     * stops without coordinates, turning null when none remain.
     */
    fun createRequest(booking: BookingDetails) = CreateUpdateBookingRequestBody(
        offerId = booking.offer?.id,
        origin = booking.pickup.toBookingLocation(),
        destination = booking.destination.toBookingLocation(),
        pickupTime = booking.pickupTime?.let { java.time.Instant.ofEpochMilli(it).toString() },
        payment = booking.paymentMethodType?.let { BookingRequestPayment(it, booking.payment?.id) },
        notes = booking.notes,
        customFields = booking.customFields?.values(),
        waypoints = booking.stops?.mapNotNull { it.toBookingLocation() }?.takeIf { it.isNotEmpty() },
        couponCodes = booking.couponCode?.let { listOf(it) },
        bookingProperties = booking.flightInfo?.toBookingProperties(),
    )
}

/** The passenger's flight as a request sends it (the first commit's BookingMapper: bookingProperties.flightInfo). */
fun app.flight.FlightInfo.toBookingProperties() =
    BookingProperties(BookingFlightInfo(number, airline, arrivalTime?.toLocalDateTime()?.toString(), terminal))

/**
 * Null, or an address without coordinates, gives no location.
 */
fun DomainAddress?.toBookingLocation(): BookingLocation? =
    this?.coordinates?.let { BookingLocation(description, it.latitude, it.longitude) }
