/*
 * Decides whether bookings get a latest allowed date from the repository's primary location.
 * getMaxDate calls hasMaxDate and turns true into a date 30 days from now, and false or null into
 * no date, always wrapped as Success.
 */
package app.booking.maxdate

import app.result2.Result
import java.time.ZonedDateTime
import app.location.Disabled
import app.location.Location
import app.location.Unknown
import app.modalstate.ModalStateFfpRepository

class GetMaxBookingDateUseCaseImpl(
    private val dataSource: ModalStateFfpRepository
) {
    suspend fun getMaxDate(): Result<ZonedDateTime?> {
        val result = when (hasMaxDate()) {
            null -> null
            true -> ZonedDateTime.now().plusDays(30)
            false -> null
        }
        return Result.Success(result)
    }

    suspend fun hasMaxDate(): Boolean? {
        val result = dataSource.getPrimary()
        val cached = when (result) {
            is Result.Success<*> -> result.data as Location
            is Result.Error -> null
        }
        // An error gives null, Disabled or Unknown give false, and any other location gives true.
        val shouldHaveMaxDate = when (cached) {
            null -> null
            is Disabled, is Unknown -> false
            else -> true
        }

        return shouldHaveMaxDate
    }
}
