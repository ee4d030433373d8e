/*
 * Loads one booking's details in the device's current language, reading the language code from the
 * default Locale on each call. The history-details path passes a success through unchanged and
 * replaces any repository error with a fixed message.
 */
package booking.history

import app.result2.Result
import errors.ApiError
import history.BookingHistoryRepository
import java.util.Locale

class FetchHistoryDetailsUseCase(private val repository: BookingHistoryRepository) {
    /** The booking's details, in the user's language. */
    suspend fun getBooking(bookingId: String) = repository.getBooking(bookingId, Locale.getDefault().language)

    suspend fun fetchBookingHistoryDetails(bookingId: String): Result<*> {
        val languageCode = Locale.getDefault().language
        // The repository's own error is dropped, so callers only see the ApiError "Failed to get
        // booking history details".
        return when (val result = repository.getBookingHistoryDetails(bookingId, languageCode)) {
            is Result.Success -> result
            is Result.Error -> Result.Error(ApiError("Failed to get booking history details"))
        }
    }
}
