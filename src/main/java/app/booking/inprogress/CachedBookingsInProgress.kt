/*
 * Puts a one-entry cache in front of the repository. fetch returns the last successful result
 * while it is younger than the timeout, and otherwise asks the repository again. The gross lock
 * guards visit and trade, and it is released before the suspending repository call.
 */
package app.booking.inprogress

import app.result2.Result
import errors.ApiError
import repository.BookingTipRepository

class CachedBookingsInProgress(
    private val bookingRepository: BookingTipRepository
) : BookingsInProgressSource {
    private val gross = Any()
    private var visit: Long = 0
    private var trade: Result.Success<*>? = null

    override suspend fun fetch(timeoutMs: Long?): Result<*> {
        synchronized(gross) {
            // A null timeout means 2000 ms. For example, a result cached 1500 ms ago is served,
            // but one cached 2500 ms ago is fetched again.
            val timeout = timeoutMs ?: 2000L
            val t = trade
            // Serve the cached result while it is younger than the timeout
            if (t != null && System.currentTimeMillis() - visit < timeout) {
                return t
            }
        }
        return fetchFreshBookings()
    }

    private suspend fun fetchFreshBookings(): Result<*> {
        return when (val result = bookingRepository.fetchBookingsInProgress(10)) {
            is Result.Success -> {
                val data = result.data
                synchronized(gross) {
                    visit = System.currentTimeMillis()
                    trade = Result.Success(data)
                }
                Result.Success(result.data)
            }
            is Result.Error -> {
                // Failures are never cached, so the next fetch retries. The repository's own error
                // is replaced by a fixed message.
                Result.Error(ApiError("Failed to fetch booking in progress"))
            }
        }
    }
}
