/*
 * Contract for fetching bookings in progress. The caller may pass an optional timeout in
 * milliseconds.
 */
package app.booking.inprogress

import app.result2.Result

interface BookingsInProgressSource {
    suspend fun fetch(timeoutMs: Long?): Result<*>
}
