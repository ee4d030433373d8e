/*
 * Reads the current booking's flight info from the repository.
 */
package bookingflightinfo

import app.flight.FlightInfo
import app.result2.Result
import booking.BookingRepository
import errors.ApiError

/** The flight info of the current booking. */
class BookingFlightInfoUseCase(private val bookingRepository: BookingRepository) {
    /**
     * No current booking and a booking without flight info give the same error.
     */
    fun getFlightInfo(): Result<FlightInfo> =
        bookingRepository.current?.flightInfo?.let { Result.Success(it) } ?: Result.Error(ApiError("The booking has no flight info."))
}
