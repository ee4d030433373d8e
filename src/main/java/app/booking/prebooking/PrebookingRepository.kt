package app.booking.prebooking

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.toApiError
import booking.request.toBookingProperties
import errors.ApiError
import history.BookingDto
import java.time.ZonedDateTime

/** The passenger's prebookings on the API server. */
class PrebookingRepository(private val client: NetworkClient<PrebookingApi>) {

    /** Moves the booking to [pickupTime]; the server refuses a time that is not later than now, with its message. */
    suspend fun updatePickupTime(bookingId: String, pickupTime: ZonedDateTime): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(pickupTime.toOffsetDateTime().toString()))

    /** Gives the booking the vehicle of [fleetId]. */
    suspend fun updateFleet(bookingId: String, fleetId: String): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(null, fleetId))

    /** The booking's destination changed to the address described so. */
    suspend fun updateDestination(bookingId: String, dropOff: String?): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(null, dropOff = dropOff))

    /** The booking's pickup changed to the address described so. */
    suspend fun updatePickup(bookingId: String, pickup: String?): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(null, pickup = pickup))

    /** The passenger's flight, whole (its number, airline, arrival and terminal), as the booking request sends it. */
    suspend fun updateFlight(bookingId: String, flight: app.flight.FlightInfo): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(null, bookingProperties = flight.toBookingProperties()))

    /** The booking's stops changed to the addresses described so, in their order. */
    suspend fun updateStops(bookingId: String, stops: List<String?>): Result<BookingDto> =
        update(bookingId, PrebookingUpdate(null, stops = stops))

    /** The change asked for, sent; the server's booking as it is now, or its error. */
    private suspend fun update(bookingId: String, body: PrebookingUpdate): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, body) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }
}
