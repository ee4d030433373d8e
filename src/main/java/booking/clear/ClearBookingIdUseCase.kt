package booking.clear

import android.util.Log
import booking.BookingRepository
import app.insets.LogTag
import app.logging.AppLogger

/**
 * Use case to clear booking id from the store
 *
 * @constructor
 *
 * @param currentBookingRepository BookingRepository
 */
class ClearBookingIdUseCase(
    private val currentBookingRepository: BookingRepository,
) {

    //region public functions

    /**
     * Clear booking id
     *
     */
    suspend fun clearBookingId() {
        AppLogger.log(Log.INFO, LogTag.of(this), "clearBookingId")
        currentBookingRepository.clear()
    }
    //endregion
}
