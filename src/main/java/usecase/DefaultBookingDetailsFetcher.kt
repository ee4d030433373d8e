package usecase

import app.bookingmodel.DriverWaitType
import app.driverdata.RideApi
import app.driverdata.RideDto
import app.network.NetworkClient
import app.network.NetworkResult
import booking.BookingDetails
import booking.BookingPricing
import booking.BookingRepository
import booking.TripPhase
import com.belronex.core.domain.model.address.DomainAddress
import outcome.BookingDetailsResult

/** Reads the current booking (the one placed, by its id) from the API server, as the ride screens poll it. */
class DefaultBookingDetailsFetcher(
    private val bookingRepository: BookingRepository,
    private val api: NetworkClient<RideApi>,
) : BookingDetailsFetcher {

    override val followedBookingId: String? get() = bookingRepository.current?.bookingId

    suspend fun fetchRide(): NetworkResult<RideDto>? {
        val bookingId = bookingRepository.current?.bookingId ?: return null
        return api.safeApiCall { it.getRide(bookingId) }
    }

    override suspend fun fetch(): BookingDetailsResult = when (val result = fetchRide()) {
        null -> BookingDetailsResult.Empty
        is NetworkResult.Failure -> BookingDetailsResult.Failure(result.error)
        is NetworkResult.Success -> result.data?.let { ride ->
            bookingRepository.current?.apply { pickup = pickup.asChangedTo(ride.pickup); destination = destination.asChangedTo(ride.dropOff) } // moved on the server
                ?.copy( // the ride ended while it was read (its reason sent): none, as with no booking
                status = ride.status?.let { runCatching { TripPhase.valueOf(it) }.getOrNull() } ?: TripPhase.UNKNOWN,
                pricing = BookingPricing(totalPrice = ride.totalPrice, cancellationFees = ride.cancellationFee),
                isDraft = false,
                waitType = when (ride.waitingTime?.type) {
                    "short" -> DriverWaitType.ASSIGNING_DRIVER_SHORT_WAIT
                    "long" -> DriverWaitType.ASSIGNING_DRIVER_LONG_WAIT
                    else -> null
                },
            )?.let { BookingDetailsResult.Loaded(it) }
        } ?: BookingDetailsResult.Empty
    }

    /** The held address, or the one the server has now, kept (the operator or the driver changed it: its text, as the history reads it). */
    private fun DomainAddress?.asChangedTo(text: String?) = if (text == null || text == this?.description) this else DomainAddress(description = text)
}
