package app.notification

import app.result2.Result
import booking.BookingRepository
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** The pickup date chosen for the current booking (none: now), which the offer screen's book button shows. */
class NotificationTracker(private val bookingRepository: BookingRepository) {
    fun fetch(): Result<ZonedDateTime?> =
        Result.Success(bookingRepository.current?.pickupTime?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) })
}
