package com.belronex.core.data.model.booking.network

/** A booking's address as the API server takes it (its text named `address`, as the first commit's BookingMapper names it). */
data class BookingLocation(val address: String?, val latitude: Double, val longitude: Double)

/** The payment of a booking request: its method's type (CASH, CARD ...) and id, named as the first commit's BookingMapper names them. */
data class BookingRequestPayment(val type: String, val methodId: String? = null)

/** The body of POST v1/bookings: the chosen offer, the addresses, the time and the payment. */
data class CreateUpdateBookingRequestBody(
    val offerId: String?,
    val origin: BookingLocation?,
    val destination: BookingLocation?,
    val pickupTime: String? = null,
    val notes: String? = null,
    // The custom fields' values by their key.
    val customFields: Map<String, String>? = null,
    val payment: BookingRequestPayment? = null,
    // For a delivery: its kind, recipient and order reference.
    val type: String? = null,
    val recipientName: String? = null,
    val orderReference: String? = null,
    // The stops between origin and destination, in order.
    val waypoints: List<BookingLocation>? = null,
    // The passenger's coupon applied to it, as the first commit's BookingMapper names it: couponCodes, a list of its code.
    val couponCodes: List<String>? = null,
    // The passenger's flight, for a pickup at an airport, as the first commit's mapper names it: bookingProperties.flightInfo.
    val bookingProperties: BookingProperties? = null,
)

/** A booking's properties: the passenger's flight (number, airline, local arrival time, terminal). */
data class BookingProperties(val flightInfo: BookingFlightInfo)

data class BookingFlightInfo(val number: String?, val airline: String?, val arrivalTimeLocal: String?, val terminal: String?)

/** The answer to a booking request. */
data class RequestBookingResponse(
    val id: String,
    val bookingToken: String?,
    val requiresPaymentConfirmation: Boolean,
    val paymentSecret: String? = null,
)

/** The answer to a confirmation; the etag comes in the answer's header. */
data class ConfirmBookingResponse(val id: String, val status: String?) {
    var etag: String? = null
}
