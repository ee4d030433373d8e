package booking

import app.booking.BookingType
import bookingmodel.BookingVehicle
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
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
    // As the ride history lists it: reference, phase, kind, price, vehicle class, can it be booked again.
    var reference: String? = null,
    var status: TripPhase? = null,
    var bookingType: BookingType? = null,
    var pricing: DomainBookingPricing? = null,
    var vehicleClass: String? = null,
    var canRebook: Boolean? = null,
    var inHistory: Boolean? = null,
    // For the rating screen: the fleet that drove it and the booking's token.
    var offer: BookingOffer? = null,
    var token: String = "",
    // How the ride is paid.
    var paymentMethodType: String? = null,
    // The passenger's notes for the driver.
    var notes: String? = null,
    // A past ride's details: its driver, what was paid beyond the price, and how.
    var driver: BookingDriver? = null,
    var paymentAmount: BookingPaymentAmount? = null,
    var paymentMethod: PaymentMethodResponse? = null,
    // Placing it: paid by card, the request's options, and whether the payment must be confirmed.
    var payment: payment.method.CardPayment? = null,
    var options: Options? = null,
    // The custom fields that its fleet asks for, as the passenger filled them in.
    var customFields: customfield.CustomFields? = null,
    var confirmationRequired: Boolean = false,
    // The code of the passenger's coupon applied to it on the offer screen.
    var couponCode: String? = null,
    // How it waits for its ride (GetGarriNiaUseCaseImpl, the pending ride screen).
    var garriNia: bookingmodel.CardContent? = null,
    // How long its wait for a driver is expected to be (the ride's waitingTime, as the first commit's booking mapper reads it).
    var waitType: app.bookingmodel.DriverWaitType? = null,
    // The passenger's flight, for a pickup at an airport.
    var flightInfo: app.flight.FlightInfo? = null,
    // The trip type chosen for its Likuma card (LikumaPaymentPropertiesUseCase): the API's payment method has no field for it.
    var likumaPaymentProperties: app.booking4.PaymentProperties? = null,
) {
    /** The booking request's options: a duplicate booking acknowledged by the passenger. */
    data class Options(val acknowledged: Boolean = false)

    // The booking use cases' name for its phase.
    var tripPhase: TripPhase?
        get() = status
        set(value) { status = value }

    // The ride history's names for the id and the addresses.
    var id: String get() = bookingId.orEmpty()
        set(value) { bookingId = value }
    var pickupAddress: DomainAddress? get() = pickup
        set(value) { pickup = value }
    val dropOffAddress: DomainAddress? get() = destination
    val intermediateAddresses: List<DomainAddress>? get() = stops
    // The destination screen's names (app.address.DestinationViewModel).
    var destinationAddress: DomainAddress? get() = destination
        set(value) { destination = value }
    var viaAddresses: List<DomainAddress>? get() = stops
        set(value) { stops = value }

    // The booking form's name for its addresses in order (app.prebooking.BookingFormViewModel).
    val addresses: List<DomainAddress> get() = listOfNotNull(pickup) + stops.orEmpty() + listOfNotNull(destination)

    // The history details' names for the time and the destination.
    val dateTime: Long? get() = pickupTime
    val dropoffAddress: DomainAddress? get() = destination

    // A past ride's stars, once rated, and its pickup time as the unrated ride's card shows it.
    var rating: Float? = null
    val time: java.time.ZonedDateTime? get() = pickupTime?.let { java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneId.systemDefault()) }
}

data class BookingEta(val minutes: Int)

data class NearbyJob(val address: DomainAddress?)

data class BookingTrip(val tripId: String)

/** A booking's price: the domain's pricing (total, fare, fee and discount lines). */
typealias BookingPricing = DomainBookingPricing

/** A booking's driver: name, plate and photo (the paired trip's driver card, fetchCurrentBookingSuspend). */
data class BookingDriver(val name: String?, val plate: String? = null, val imageUrl: String? = null)

/** An amount paid with a booking beyond its price (a tip). */
data class BookingPaymentAmount(val amount: DomainMonetaryAmount)

data class BookingOffer(
    val fleetId: String? = null, // every parameter defaulted: Gson builds the offer by its no-argument constructor, so an offer without seats keeps 4 (it read 0)
    // As the offer screen lists it (also named model.OfferItem): its id, name, fare and ETA in minutes.
    val id: String = "", val name: String = "", val fare: Double = 0.0, val currency: String = "", val etaMinutes: Int? = null,
    // The vehicle's seats and kind, and a partner fleet's name, as the offer screen shows them.
    val description: String? = null, val capacity: Int = 4, val vehicleType: app.ui.sheet.VehicleType? = null,
    val isHighlighted: Boolean = false, val type: app.offer.model.OfferType? = null, val partnerName: String? = null,
    // Where the fleet's offer stands among the fleets' (app.offerscreen.FleetOfferComparator): the server gives none, so all stand alike.
    val sortOrder: Int = 0,
) {
    val offerId: String get() = id
}
