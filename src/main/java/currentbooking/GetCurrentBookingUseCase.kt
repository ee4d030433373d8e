package currentbooking

import app.result2.Result
import booking.BookingRepository
import bookingresult.BookingDetailsResult

/** Reads the current booking from the store: placed (it has an id), being made, or none. */
class GetCurrentBookingUseCase(private val bookingRepository: BookingRepository) {
    suspend fun execute(): BookingDetailsResult = when (val result = bookingRepository.getCurrentBooking()) {
        is Result.Success ->
            if (result.data.bookingId != null) BookingDetailsResult.Active(result.data)
            else BookingDetailsResult.Draft(result.data)
        is Result.Error -> BookingDetailsResult.NoBooking
    }
}
