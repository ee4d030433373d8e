package arrivaltime

import app.result2.Result
import booking.BookingRepository
import errors.ApiError
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** The time the passenger is picked up on arrival: the current booking's pickup time, if it has one. */
class ArrivalTimeRepository(private val bookingRepository: BookingRepository) {
    fun fetchArrivalTime(): Result<ZonedDateTime?> =
        bookingRepository.current?.let { booking -> Result.Success(booking.pickupTime?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }) }
            ?: Result.Error(ApiError("No booking is being made."))
}
