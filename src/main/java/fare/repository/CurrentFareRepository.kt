package fare.repository

import app.result2.Result
import booking.BookingRepository
import fare.model.CurrentFare

/** The fare of the current booking: its chosen offer's fare. */
class CurrentFareRepository(private val bookingRepository: BookingRepository) {
    suspend fun getCurrentFare(): Result<CurrentFare> = when (val booking = bookingRepository.getCurrentBooking()) {
        is Result.Success -> Result.Success(CurrentFare(CurrentFare.State.UNCACHED, booking.data.offer?.fare))
        is Result.Error -> booking
    }
}
