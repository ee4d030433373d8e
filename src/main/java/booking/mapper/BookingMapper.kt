package booking.mapper

import api.error.ApiError
import app.flight.FlightInfo
import booking.domain.ActiveBooking
import booking.domain.BookingDetails
import booking.domain.BookingRequest
import booking.domain.DomainDriver
import booking.domain.DomainRating
import booking.domain.DomainVehicle
import booking.domain.FleetTrip
import booking.domain.ScheduleType
import booking.domain.TripPhase
import booking.domain.WaitingScreen
import booking.domain.WaitingScreenCode
import booking.domain.WaitingType
import booking.eta.Eta
import booking.failure.CreateBookingFailure
import booking.tip.toDomainTip
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingGarriNia
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.PaymentLikumaProperties
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.booking.network.ScreenCode
import com.belronex.core.data.model.coupon.toDomainCoupon
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import geo.GeoPoint
import payment.methods.DomainPaymentMethod
import payment.methods.PaymentApplePay
import payment.methods.PaymentBusinessDispatchInvoice
import payment.methods.PaymentCash
import payment.methods.PaymentGooglePay
import payment.methods.PaymentLikuma
import payment.model.CardAccountType
import payment.model.toPaymentMethodType
import util.dates.parseDate
import util.dates.toIntOrNullSafe
import util.dates.wrapInList
import util.time.toDate
import util.time.toZonedDateTime

/**
 * Builds the full domain view of a fetched booking. bookingRouteStops, tripTrackingId and
 * vehicleMapIcon are always left null here. The trip status gets the driver's presence so that
 * ENROUTE without a driver still reads as assigning. The driver mapping receives the vehicle so it
 * can take the vehicle's map icon.
 */
fun Booking.toDomainBooking(): BookingDetails {
    // The creation time is parsed with the booking's own timezone, while pickupTime is parsed and
    // converted without one. Keep this difference in mind when comparing the two values.
    return BookingDetails(
        etag = etag?.toIntOrNullSafe(),
        bookingId = id,
        dispatchId = dispatchId,
        offer = offer.toOfferItem(),
        bookingCreatedTime = parseDate(createdAt, timezone)?.toZonedDateTime(timezone),
        pickupTime = parseDate(pickupTime)?.toZonedDateTime(null),
        tripStatus = status.toDomainBookingState(driver != null),
        origin = origin.toDomainAddress(),
        destination = destination.toDomainAddress(),
        waypoints = waypoints.toDomainAddresses(),
        driver = driver.toDomainDriver(vehicle),
        vehicle = vehicle.toDomainVehicle(),
        estimatedTimeOfArrival = estimatedTimeArrival?.toInt()?.let { etaOf -> Eta(etaOf) },
        estimatedTimeOfArrivalToDestination = destinationEtaMinutes?.toInt()?.let { etaOf -> Eta(etaOf) },
        pricing = pricing.toDomainBookingPricing(),
        payment = payment.toDomainPaymentMethod(),
        paymentMethodType = toPaymentMethodType(payment?.paymentMethodType),
        bookingRouteStops = null,
        tip = toDomainTip(tip),
        notes = notes,
        garriNia = waitingTime?.type.toDomainGarriNia(),
        waitingValue = waitingTime?.value,
        couponDetails = coupons?.toList().toDomainCoupon(),
        tripTrackingId = null,
        flightInfo = bookingProperties?.flightInfo.toDomainFlightInfo(),
        scheduleType = when (scheduleType) {
            // Only ASAP and PREBOOKING carry over. Any other schedule type, including null, leaves
            // scheduleType null.
            BookingScheduleType.ASAP -> ScheduleType.ASAP
            BookingScheduleType.PREBOOKING -> ScheduleType.PREBOOKING
            else -> null
        },
        trackingUrl = publicElnoViaConfig?.url,
        vehicleMapIcon = null,
        clientPaymentSecret = payment?.clientPaymentSecret,
        activeBooking = currentActiveBooking?.let {
            // A missing latitude or longitude is replaced by 0.0, so a point is always built. For
            // example, latitude 51.5 with a null longitude gives GeoPoint(51.5, 0.0).
            ActiveBooking(
                DomainAddress(
                    coordinates = GeoPoint(it.latitude ?: 0.0, it.longitude ?: 0.0),
                    name = it.destinationAddress
                )
            )
        },
        fleetTrip = googleFleetEngine?.let { FleetTrip(it.tripId) },
        waitingScreen = passengerAppWaitingScreenConfig?.let { domain ->
            WaitingScreen(
                title = domain.title,
                subtitles = domain.subtitles,
                waitingScreenCode = when (domain.screenCode) {
                    // Only these two screen codes map to a domain code. For any other code the
                    // waiting screen is still built with its title and subtitles, but
                    // waitingScreenCode is null.
                    ScreenCode.BOOKING_CONFIRMED -> WaitingScreenCode.BOOKING_CONFIRMED
                    ScreenCode.DISPATCH_CANCELLED -> WaitingScreenCode.DISPATCH_CANCELLED
                    else -> null
                },
                allowPreBooking = domain.allowPreBooking
            )
        },
    )
}

fun ConfirmBookingResponse.toDomainBookingFromConfirmation(): BookingDetails {
    return BookingDetails(
        etag = etag?.toIntOrNullSafe(),
        bookingId = id,
        origin = origin.toDomainAddress(),
        destination = destination.toDomainAddress(),
        waypoints = waypoints.toDomainAddresses(),
        offer = offer.toOfferItem(),
        pickupTime = parseDate(pickupTime)?.toZonedDateTime(null),
        tripStatus = if (pickupTime != null) TripPhase.UPCOMING_BOOKING else BookingStatus.NEW.toDomainBookingState(false),
        payment = payment.toDomainPaymentMethod(),
        paymentMethodType = toPaymentMethodType(payment?.paymentMethodType),
        notes = notes,
        garriNia = waitingTime?.type.toDomainGarriNia(),
        waitingValue = waitingTime?.value,
        couponDetails = coupons?.toList().toDomainCoupon(),
        flightInfo = bookingProperties?.flightInfo.toDomainFlightInfo()
    )
}

/**
 * Uses only the first rating whose entityType is booking. If that entry has a null rate the result
 * is null, and later entries are not consulted. A null or empty list also gives null.
 */
fun List<BookingRating>?.toDomainRating(): DomainRating? {
    return this
        ?.firstOrNull { it.entityType == BookingEntityType.booking }
        ?.run {
            if (rate == null) null
            else DomainRating(comment = comment, value = rate)
        }
}

/**
 * Collapses the many network statuses into the smaller set of trip phases. A null status, or any
 * status not listed, becomes UNKNOWN.
 */
fun BookingStatus?.toDomainBookingState(hasDriver: Boolean): TripPhase {
    return when (this) {
        // All three statuses mean no driver is attached yet, so they share the assigning phase.
        BookingStatus.NEW, BookingStatus.ASSIGN, BookingStatus.BOOKED -> TripPhase.ASSIGNING_DRIVER
        BookingStatus.FOLLOWON -> TripPhase.FOLLOWON
        // ENROUTE is shown as picking up only when a driver object came with the booking.
        // Otherwise the passenger still sees the assigning phase.
        BookingStatus.ENROUTE -> {
            if (hasDriver) TripPhase.PICKING_UP
            else TripPhase.ASSIGNING_DRIVER
        }
        BookingStatus.ARRIVED -> TripPhase.ARRIVED_AT_PICKUP
        // Once contact is made the trip is treated as already in the drop-off phase.
        BookingStatus.MADECONTACT, BookingStatus.DROPPINGOFF -> TripPhase.DROPPING_OFF
        BookingStatus.NOSHOW -> TripPhase.NO_SHOW
        BookingStatus.CUSTOMER_CANCELLED, BookingStatus.DRIVER_CANCELLED, BookingStatus.ARCHIVE_CUSTOMER_CANCELLED -> TripPhase.CANCELLED
        // PAYMENT counts as completed together with the three completion statuses.
        BookingStatus.PAYMENT, BookingStatus.COMPLETE, BookingStatus.COMPLETED, BookingStatus.ARCHIVE_COMPLETE -> TripPhase.COMPLETED
        // A dispatch cancellation maps to DRIVER_NOT_FOUND, not to CANCELLED, so it is told apart
        // from cancellations by the customer or driver.
        BookingStatus.DISPATCH_CANCELLED -> TripPhase.DRIVER_NOT_FOUND
        BookingStatus.PAUSED -> TripPhase.PAUSED
        else -> TripPhase.UNKNOWN
    }
}

fun BookingDriver?.toDomainDriver(vehicle: BookingVehicle?): DomainDriver? {
    return this?.run {
        DomainDriver(
            ref = this.ref,
            name = this.name,
            givenName = this.givenName,
            familyName = this.familyName,
            licence = this.licence,
            pictureUrl = this.pictureUrl,
            currentPosition = this.currentPosition.toDomainAddress(),
            phoneNumber = this.phoneNumber,
            vehicleMapIcon = vehicle?.mapIconUrl
        )
    }
}

/**
 * Chooses the domain payment class from the network payment type. Several branches need an id and
 * return null when none is found, so a known type can still give no payment method.
 */
fun BookingPayment?.toDomainPaymentMethod(): DomainPaymentMethod? {
    if (this == null) return null
    return when (type) {
        BookingPaymentType.cash -> PaymentCash()
        BookingPaymentType.creditCard -> {
            // The nested method id wins over paymentMethodId. If both are null, no card is
            // returned even though the type is creditCard.
            val cardId = paymentMethod?.id ?: paymentMethodId
            cardId?.let { id ->
                val expirationMonth = paymentMethod?.expiration?.month
                val expirationYear = paymentMethod?.expiration?.year
                val cardNumber = paymentMethod?.number
                val cardBrand = toDomainCardBrand(paymentMethod?.brand)

                DomainCard(
                    id = id,
                    cardNumber = cardNumber,
                    expirationMonth = expirationMonth,
                    expirationYear = expirationYear,
                    cardBrand = cardBrand
                )
            }
        }
        // Google Pay uses the same id order as cards and likewise returns null without an id.
        BookingPaymentType.googlePay -> {
            val methodId = paymentMethod?.id ?: paymentMethodId
            methodId?.let { id ->
                PaymentGooglePay(id = id)
            }
        }
        // A business account payment always produces a method. The id comes from the nested
        // method, then from businessAccountId. For example, a null paymentMethod with
        // businessAccountId "acc" gives id "acc" and businessAccountId "acc".
        BookingPaymentType.businessAccount -> {
            when {
                paymentMethod?.id != null -> {
                    PaymentBusinessDispatchInvoice(
                        id = paymentMethod.id,
                        businessAccountId = businessAccountId
                    )
                }
                businessAccountId != null -> {
                    PaymentBusinessDispatchInvoice(
                        id = businessAccountId,
                        businessAccountId = businessAccountId
                    )
                }
                else -> {
                    // With neither id present, the placeholder id "DEFAULT" is used and
                    // businessAccountId is not passed.
                    PaymentBusinessDispatchInvoice(id = "DEFAULT")
                }
            }
        }
        // Apple Pay reads only the nested method id. paymentMethodId is ignored, so a payment
        // carrying only that field gives null.
        BookingPaymentType.applePay -> paymentMethod?.id?.let { id ->
            PaymentApplePay(id = id)
        }
        // Here paymentMethodId is checked before the nested id, the reverse of the card and Google
        // Pay order. Either source yields a managed method.
        BookingPaymentType.likuma -> {
            when {
                paymentMethodId != null -> {
                    PaymentLikuma(
                        id = paymentMethodId,
                        isManaged = true,
                        number = paymentMethod?.number
                    )
                }
                paymentMethod?.id != null -> {
                    PaymentLikuma(
                        id = paymentMethod.id,
                        isManaged = true,
                        number = paymentMethod.number
                    )
                }
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Copies the vehicle field for field. The network reference becomes vehicleReferenceNumber.
 */
fun BookingVehicle?.toDomainVehicle(): DomainVehicle? {
    return this?.let {
        DomainVehicle(
            id = it.id,
            make = it.make,
            colour = it.colour,
            plate = it.plate,
            model = it.model,
            year = it.year,
            licenceRegistration = it.licenceRegistration,
            vehicleReferenceNumber = it.reference
        )
    }
}

/**
 * Copies amounts directly, but converts fleetFee and each discount to domain types. The tip is
 * reduced to its amount. A null discounts list stays null rather than becoming empty.
 */
fun BookingPricing?.toDomainBookingPricing(): DomainBookingPricing? {
    return this?.let {
        DomainBookingPricing(
            price = it.price,
            additionalFees = it.additionalFees,
            passengerNoShowFee = it.passengerNoShowFee,
            fleetFee = it.fleetFee.toDomainMonetaryAmount(),
            prematureCancellationFee = it.prematureCancellationFee,
            discounts = it.discounts?.map { it.toDomainPricingDiscount() },
            totalPrice = it.totalPrice,
            tip = it.tip?.amount,
            totalDiscount = it.totalDiscount
        )
    }
}

/**
 * Maps the two network wait values to the domain wait types. A null or any other value gives null.
 */
fun BookingGarriNia?.toDomainGarriNia(): WaitingType? {
    return when (this) {
        BookingGarriNia.short_ -> WaitingType.ASSIGNING_DRIVER_SHORT_WAIT
        BookingGarriNia.long_ -> WaitingType.WAITING_CONFIRMATION_LONG_WAIT
        else -> null
    }
}

/**
 * Returns null without flight info. The arrival time is parsed without a timezone, the same way as
 * the booking pickup time.
 */
fun BookingFlightInfo?.toDomainFlightInfo(): FlightInfo? {
    return this?.let {
        FlightInfo(
            number = it.number,
            airline = it.airline,
            arrivalTimeLocal = parseDate(it.arrivalTimeLocal)?.toZonedDateTime(null),
            terminal = it.terminal
        )
    }
}

/**
 * Returns null unless the location has a full coordinate pair or a non-empty address. For example,
 * latitude null, longitude 2.0 and address "" gives null.
 */
fun BookingLocation?.toDomainAddress(): DomainAddress? {
    return this?.let {
        val geoPoint = if (it.latitude != null && it.longitude != null) {
            GeoPoint(it.latitude, it.longitude)
        } else null

        // An empty address string counts as no address. A null address is treated the same way
        // through the false fallback.
        val bookingLocationAddress = if (it.address?.isNotEmpty() ?: false) {
            it.address
        } else null

        // A location needs either coordinates or a non-empty address to be usable
        if (geoPoint != null || bookingLocationAddress != null) {
            // The description is the raw address even when only the coordinates made the location
            // usable. In that case it may be empty or null.
            DomainAddress(
                description = it.address,
                coordinates = geoPoint,
                types = it.locationTypes,
                dispatchAddressId = dispatchAddressId
            )
        } else null
    }
}

fun List<BookingLocation>?.toDomainAddresses(): ArrayList<DomainAddress>? {
    return this?.mapNotNullTo(ArrayList()) {
        it.toDomainAddress()
    }
}

fun DomainAddress?.toBookingLocation(scheduled: Boolean): BookingLocation? {
    return this?.let {
        BookingLocation(
            latitude = it.coordinates?.latitude,
            longitude = it.coordinates?.longitude,
            address = it.description,
            locationTypes = it.types,
            scheduled = scheduled,
            dispatchAddressId = it.dispatchAddressId
        )
    }
}

/**
 * Every location converted here is marked as not scheduled, which is how waypoints are sent.
 */
fun List<DomainAddress>?.toBookingLocations(): ArrayList<BookingLocation>? {
    return this?.mapNotNullTo(ArrayList()) {
        it.toBookingLocation(false)
    }
}

/**
 * Builds the request payment for the chosen method. venueId is attached only for Google Pay and
 * cards. Any method type not listed, and a null method, gives null, so the request is then sent
 * without a payment.
 */
fun DomainPaymentMethod?.toBookingRequestPayment(venueId: String?): BookingRequestPayment? {
    return when (this) {
        is PaymentCash -> BookingRequestPayment(type = PaymentMethodTypeV2.cash)
        is PaymentGooglePay -> BookingRequestPayment(type = PaymentMethodTypeV2.googlePay, methodId = id, venueId = venueId)
        is DomainCard -> {
            // Only a BUSINESS account type sends businessCard. Any other type, including null, is
            // sent as a personal card.
            when (accountType) {
                CardAccountType.BUSINESS -> {
                    BookingRequestPayment(type = PaymentMethodTypeV2.businessCard, methodId = id, venueId = venueId)
                }
                else -> BookingRequestPayment(type = PaymentMethodTypeV2.personalCard, methodId = id, venueId = venueId)
            }
        }
        is PaymentBusinessDispatchInvoice -> {
            // Only the invoice id is sent. businessAccountId and venueId are not included.
            BookingRequestPayment(type = PaymentMethodTypeV2.businessDispatchInvoice, methodId = id)
        }
        is PaymentLikuma -> {
            // Likuma details are wrapped even when details is null, giving properties whose two
            // fields are both null.
            BookingRequestPayment(
                type = PaymentMethodTypeV2.likuma,
                methodId = id,
                likumaProperties = PaymentLikumaProperties(
                    decisionId = details?.decisionId,
                    tripTypeCode = details?.tripTypeCode
                )
            )
        }
        else -> null
    }
}

/**
 * Builds the create or update request body from the domain booking. Only the origin takes the
 * scheduled flag from isScheduled; the destination and waypoints are always sent as not scheduled.
 * externalId is always null.
 */
fun BookingDetails.toCreateUpdateBookingRequest(venueId: String?): BookingRequest {
    // Only fields that carry a value are sent, keyed by their id
    val fieldValues = bookingFields?.let { fields ->
        if (fields.fields.isNotEmpty()) {
            // The filter guarantees the non-null assertion holds. With duplicate ids the last
            // value wins, because associateBy keeps the last entry. An empty field list gives null
            // rather than an empty map.
            fields.fields.filter { it.value != null }.associateBy({ it.id }, { it.value!! })
        } else null
    }

    // Converts the domain flight info back to the network form. Booking properties are sent only
    // when flight info exists.
    val bookingFlightInfo = flightInfo?.let {
        BookingFlightInfo(
            number = it.number,
            airline = it.airline,
            arrivalTimeLocal = it.arrivalTimeLocal?.toDate(),
            terminal = it.terminal
        )
    }

    // The coupon code is wrapped as a single-element list. extra and tripReference send their
    // inner value, or null when absent.
    return BookingRequest(
        CreateUpdateBookingRequestBody(
            offerId = offer?.id,
            origin = origin.toBookingLocation(isScheduled),
            destination = destination.toBookingLocation(false),
            waypoints = waypoints.toBookingLocations(),
            pickupTime = pickupTime?.toDate(),
            notes = notes,
            payment = payment.toBookingRequestPayment(venueId),
            tip = tip.toMonetaryAmount(),
            couponCodes = couponDetails?.let { wrapInList(it.code) },
            customFields = fieldValues,
            externalId = null,
            bookingProperties = bookingFlightInfo?.let { BookingProperties(it) },
            acknowledged = acknowledged,
            extra = extra?.value,
            tripReference = tripReference?.value
        )
    )
}

/**
 * Matches the API error code exactly. Several codes share one failure type: six command codes and
 * the promo code error all become PromoCodeNotAllowed, and five command codes become Other. A null
 * error gives the generic failure, and so does an unrecognised code; in those cases the original
 * error is not passed on.
 */
fun ApiError?.toCreateBookingFailure(): CreateBookingFailure {
    return when (this?.code) {
        "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED" -> CreateBookingFailure.DuplicateBookingNotAcknowledged(this)
        "PICKUP_TIME_UPDATE_TOO_SOON" -> CreateBookingFailure.PickupTimeUpdateTooSoon(this)
        "BOOKING_PAYMENT_REQUIRES_ACTION" -> CreateBookingFailure.PaymentRequiresAction(this)
        "BOOKING-COMMAND-33" -> CreateBookingFailure.Command33(this)
        "BOOKING-COMMAND-34" -> CreateBookingFailure.Command34(this)
        "BOOKING-COMMAND-46", "BOOKING-COMMAND-47", "BOOKING-COMMAND-48",
        "BOOKING-COMMAND-49", "BOOKING-COMMAND-51", "BOOKING-COMMAND-53",
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> CreateBookingFailure.PromoCodeNotAllowed(
            this
        )
        "BOOKING-COMMAND-56" -> CreateBookingFailure.Command56(this)
        "BOOKING-COMMAND-57" -> CreateBookingFailure.Command57(this)
        "BOOKING-COMMAND-58" -> CreateBookingFailure.Command58(this)
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-62",
        "BOOKING-COMMAND-63",
        "BOOKING-COMMAND-72" -> CreateBookingFailure.Other(this)
        "BOOKING-COMMAND-70" -> CreateBookingFailure.Command70(this)
        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CreateBookingFailure.CashPaymentMethodNotAllowed(this)
        "FULLY_BOOKED" -> CreateBookingFailure.FullyBooked(this)
        "PICKUP_TIME_UPDATE_TOO_FAR_INTO_THE_FUTURE" -> CreateBookingFailure.PickupTimeTooFarIntoFuture(this)
        "PAYMENT_METHOD_NOT_ALLOWED" -> CreateBookingFailure.PaymentMethodNotAllowed(this)
        "PRE_AUTH_AMOUNT_TOO_LARGE" -> CreateBookingFailure.PreAuthAmountTooLarge(this)
        // Missing or unrecognised codes become a generic failure with a fresh error
        else -> CreateBookingFailure.Generic(ApiError("Error requesting booking creation."))
    }
}
