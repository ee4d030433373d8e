package app.booking.prebooking

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.toApiError
import errors.ApiError
import history.BookingDto
import java.time.ZonedDateTime

/** The passenger's prebookings on the API server. */
class PrebookingRepository(private val client: NetworkClient<PrebookingApi>) {

    /** Moves the booking to [pickupTime]; the server refuses a time that is not later than now, with its message. */
    suspend fun updatePickupTime(bookingId: String, pickupTime: ZonedDateTime): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(pickupTime.toOffsetDateTime().toString())) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** Gives the booking the vehicle of [fleetId]. */
    suspend fun updateFleet(bookingId: String, fleetId: String): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(null, fleetId)) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** addr7: the booking's destination changed to the address described so. */
    suspend fun updateDestination(bookingId: String, dropOff: String?): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(null, dropOff = dropOff)) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** The booking's pickup changed to the address described so. */
    suspend fun updatePickup(bookingId: String, pickup: String?): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(null, pickup = pickup)) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** preb9: the passenger's flight, by its number. */
    suspend fun updateFlight(bookingId: String, flightNumber: String?): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(null, flightNumber = flightNumber)) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** addr9: the booking's stops changed to the addresses described so, in their order. */
    suspend fun updateStops(bookingId: String, stops: List<String?>): Result<BookingDto> =
        when (val result = client.safeApiCall { it.updatePrebooking(bookingId, PrebookingUpdate(null, stops = stops)) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }
}
