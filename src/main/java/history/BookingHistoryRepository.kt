package history

import app.booking.BookingType
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import booking.BookingPricing
import booking.TripPhase
import com.belronex.core.domain.model.address.DomainAddress
import config.CurrencyRepository
import errors.ApiError
import result.HistoryResult
import java.time.ZonedDateTime

/** The user's bookings on the API server: pages of each list, one booking's details, the currency of the prices. */
class BookingHistoryRepository(private val client: NetworkClient<HistoryApi>) : CurrencyRepository {

    suspend fun loadPage(state: String, index: Int): HistoryResult =
        when (val result = client.safeApiCall { it.getBookings(state, index, PAGE_SIZE) }) {
            is NetworkResult.Success -> HistoryResult.Success(
                result.data?.items.orEmpty().map { it.toBookingDetails(state) },
                result.data?.hasMore == true,
            )
            is NetworkResult.Failure -> HistoryResult.Failure
        }

    suspend fun getBookingHistoryDetails(bookingId: String, languageCode: String): Result<BookingDto> =
        when (val result = client.safeApiCall { it.getBooking(bookingId, languageCode) }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }

    override suspend fun fetchCurrencyCode(): String =
        (client.safeApiCall { it.getCurrency() } as? NetworkResult.Success)?.data?.currencyCode ?: ""

    private fun BookingDto.toBookingDetails(state: String) = BookingDetails(
        bookingId = id,
        reference = reference,
        status = status?.let { runCatching { TripPhase.valueOf(it) }.getOrNull() } ?: TripPhase.UNKNOWN,
        bookingType = if (prebooking == true) BookingType.PREBOOKING else BookingType.IMMEDIATE,
        pickupTime = pickupTime?.let { ZonedDateTime.parse(it).toInstant().toEpochMilli() },
        pickup = pickup?.let { DomainAddress(description = it) },
        destination = dropOff?.let { DomainAddress(description = it) },
        stops = stops?.map { DomainAddress(description = it) },
        pricing = BookingPricing(totalPrice),
        vehicleClass = vehicleClass,
        canRebook = canRebook,
        inHistory = state == "active",
    )

    companion object {
        /** The list's pages hold 50 bookings. */
        const val PAGE_SIZE = 50
    }
}
