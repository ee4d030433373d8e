package booking.history

import app.result2.Result
import errors.ApiError
import history.BookingHistoryRepository
import java.util.Locale

class FetchHistoryDetailsUseCase(private val repository: BookingHistoryRepository) {
    suspend fun fetchBookingHistoryDetails(bookingId: String): Result<*> {
        val languageCode = Locale.getDefault().language
        return when (val result = repository.getBookingHistoryDetails(bookingId, languageCode)) {
            is Result.Success -> result
            is Result.Error -> Result.Error(ApiError("Failed to get booking history details"))
        }
    }
}
