/*
 * Fetches the fleets' offers by sending the current booking's pickup and destination to the fare
 * API, through the network client's execute, which gives a NetworkResult.
 */
package offers

import app.fare.remote.FareApi
import app.fare.remote.FleetsResponse
import app.fare.remote.OffersRequestBody
import app.network.NetworkClient
import app.network.NetworkResult
import booking.BookingRepository
import booking.request.toBookingLocation

/** The fleets' offers for the current booking's pickup and destination. */
class OfferRepository(
    private val fareApi: NetworkClient<FareApi>,
    private val bookingRepository: BookingRepository,
) {
    suspend fun fetchFleets(): NetworkResult<FleetsResponse> {
        val booking = bookingRepository.current
        // With no current booking both ends are null, and the request is still built and sent from
        // what toBookingLocation gives for null.
        val body = OffersRequestBody(booking?.pickup.toBookingLocation(), booking?.destination.toBookingLocation())
        return fareApi.execute { fareApi.service.fetchOffers(body) }
    }
}
