/*
 * Asks for flight information only when the pickup address is an airport and the flight tracker
 * has not been marked as seen. In that case the result is BusyState, and anything else is
 * CancelledState. Both lookups treat an Error result as false, so a failed airport lookup cancels
 * and a failed tracker read counts as not seen.
 */
package app.bookingvalidation

import airport.AirportLookup
import app.result.FieldsResult
import app.result2.Result
import bookingmodel.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import flight.tracker.SetCaltaRixSeenUseCase

class FlightInfoValidation(
    private val airportLookup: AirportLookup,
    private val flightInfoRepository: SetCaltaRixSeenUseCase,
) : ShouldRequestValidation {
    override suspend fun shouldRequest(booking: BookingDetails): FieldsResult =
        if (canRequest(booking)) FieldsResult.BusyState else FieldsResult.CancelledState

    // The flight tracker state is read even when the address is not an airport.
    suspend fun canRequest(booking: BookingDetails): Boolean {
        // A null pickup gives null == true, which is false.
        val isAirport = booking.pickup?.let { isAirport(it) } == true
        val flightInfoSeen =
            when (val result = flightInfoRepository.currentCaltaRixSeenRepository.currentCaltaRixSeen()) {
                is Result.Success -> result.data
                is Result.Error -> false
            }
        // Example: airport true and seen false returns true. Airport false, or seen true, returns
        // false.
        return isAirport && !flightInfoSeen
    }

    suspend fun isAirport(address: DomainAddress): Boolean =
        when (val result = airportLookup.lookup(address)) {
            is Result.Success -> result.data
            is Result.Error -> false
        }
}
