/*
 * Fetches the user's bookings and the price currency through the history API and turns the
 * server's booking records into BookingDetails. loadPage builds short list entries with
 * toBookingDetails. getBooking fetches a single record and runs it through toDetails, which calls
 * toBookingDetails and then fills in pricing, driver, payment and route. Network failures come
 * back as HistoryResult.Failure or Result.Error and are never thrown.
 */
package history

import app.booking.BookingType
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import app.booking.DiscountType
import booking.BookingDriver
import booking.BookingPaymentAmount
import bookingmodel.BookingVehicle
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import monetary.MonetaryAmountType
import booking.TripPhase
import com.belronex.core.domain.model.address.DomainAddress
import config.CurrencyRepository
import errors.ApiError
import result.HistoryResult
import java.time.ZonedDateTime

/**
 * The user's bookings on the API server: pages of each list, one booking's details, the currency of the prices (when the
 * server can't say it, the app's default: the first commit's fallback, [app.remoteconfig.ResourceProvider.subtitle]).
 */
class BookingHistoryRepository(private val client: NetworkClient<HistoryApi>, private val defaults: app.remoteconfig.ResourceProvider) : CurrencyRepository {

    /**
     * Items that are missing become an empty page, and hasMore is true only when the body says so.
     * A failed call returns Failure and drops the error.
     */
    suspend fun loadPage(state: String, index: Int): HistoryResult =
        when (val result = client.safeApiCall { it.getBookings(state, index, PAGE_SIZE) }) {
            is NetworkResult.Success -> HistoryResult.Success(
                result.data?.items.orEmpty().map { it.toBookingDetails(state) },
                result.data?.hasMore == true,
            )
            is NetworkResult.Failure -> HistoryResult.Failure
        }

    /**
     * A successful call that has no body still ends as an Error that names the booking id.
     */
    suspend fun getBookingHistoryDetails(bookingId: String, languageCode: String): Result<BookingDto> =
        when (val result = client.safeApiCall { it.getBooking(bookingId, languageCode) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }

    /** One booking with its details: driver and vehicle, fare, fee and discount lines, payment method, note. */
    suspend fun getBooking(bookingId: String, languageCode: String): Result<BookingDetails> =
        when (val result = getBookingHistoryDetails(bookingId, languageCode)) {
            is Result.Success -> Result.Success(result.data.toDetails())
            is Result.Error -> result
        }

    /** One booking by id, in the user's language (the history's prebooking details read it). */
    suspend fun fetchBooking(bookingId: String): Result<BookingDetails> = getBooking(bookingId, java.util.Locale.getDefault().language)

    /**
     * The record's state is passed on, with a missing state read as an empty string.
     */
    private fun BookingDto.toDetails() = toBookingDetails(state.orEmpty()).apply {
        // Wraps a server amount as a currency amount, and null stays null.
        fun currency(value: Double?) = value?.let { DomainMonetaryAmount(MonetaryAmountType.CURRENCY, it) }
        // Replaces the pricing that toBookingDetails set, which held only the total price.
        pricing = DomainBookingPricing(
            fare = fare,
            additionalFees = additionalFees,
            noShowFee = noShowFee,
            bookingFees = currency(bookingFee),
            cancellationFees = cancellationFee,
            discounts = listOfNotNull(currency(discount)?.let {
                // There is at most one discount line. It is a PROMOTION when the record names a
                // promotion and a DISCOUNT otherwise, so a discount of 2.5 with no promotion gives
                // one DISCOUNT of 2.5.
                DomainPricingDiscount(if (promotion != null) DiscountType.PROMOTION else DiscountType.DISCOUNT, it, promotion)
            }),
            totalPrice = totalPrice,
            tipAmount = tip,
            totalDiscount = discount,
        )
        // Each of these lines stays null when its source field is null.
        driver = driverName?.let { BookingDriver(it) }
        vehicle = this@toDetails.vehicle?.let { BookingVehicle(null, it) }
        // The tip amount becomes the booking's payment amount.
        paymentAmount = currency(tip)?.let { BookingPaymentAmount(it) }
        // The card's id and name are kept alongside the payment method type.
        paymentMethod = this@toDetails.paymentMethod?.let { PaymentMethodResponse(paymentMethodId, it, true, paymentMethodName, null, null) }
        notes = note
        // The pickup and destination addresses that toBookingDetails set get the route's
        // coordinates added.
        pickup = pickup?.copy(coordinates = route?.origin)
        destination = destination?.copy(coordinates = route?.destination)
        // The fleet id fills both the offer's fleetId and its id, and a missing fare becomes 0.0.
        offer = fleetId?.let { booking.BookingOffer(fleetId = it, id = it, name = fleet.orEmpty(), fare = fare ?: 0.0) }
        // The flight's local arrival time is parsed without a zone and placed in the device's
        // default zone.
        flightInfo = this@toDetails.flightInfo?.let { app.flight.FlightInfo(it.number, it.airline, it.arrivalTimeLocal?.let { t -> java.time.LocalDateTime.parse(t).atZone(java.time.ZoneId.systemDefault()) }, it.terminal) }
    }

    /**
     * Falls back to the default subtitle when the server call fails or returns no code.
     */
    override suspend fun fetchCurrencyCode(): String = fetchServerCurrencyCode() ?: defaults.subtitle

    /**
     * Any result that isn't Success, or that has no body, gives null.
     */
    override suspend fun fetchServerCurrencyCode(): String? = (client.safeApiCall { it.getCurrency() } as? NetworkResult.Success)?.data?.currencyCode

    /**
     * The status is matched by enum name, and an unknown or missing status becomes UNKNOWN. A
     * prebooking flag that is null or false means IMMEDIATE. pickupTime must be an ISO zoned
     * date-time, which is converted to epoch milliseconds. inHistory is true only when the state
     * is "active".
     */
    private fun BookingDto.toBookingDetails(state: String) = BookingDetails(
        bookingId = id,
        reference = reference,
        status = status?.let { runCatching { TripPhase.valueOf(it) }.getOrNull() } ?: TripPhase.UNKNOWN,
        bookingType = if (prebooking == true) BookingType.PREBOOKING else BookingType.IMMEDIATE,
        pickupTime = pickupTime?.let { ZonedDateTime.parse(it).toInstant().toEpochMilli() },
        pickup = pickup?.let { DomainAddress(description = it) },
        destination = dropOff?.let { DomainAddress(description = it) },
        stops = stops?.map { DomainAddress(description = it) },
        pricing = DomainBookingPricing(totalPrice = totalPrice),
        vehicleClass = vehicleClass,
        canRebook = canRebook,
        inHistory = state == "active",
    )

    /**
     * PAGE_SIZE is sent as the size query on every page request.
     */
    companion object {
        /** The list's pages hold 50 bookings. */
        const val PAGE_SIZE = 50
    }
}
