package app.profile

import app.prebooking.datetime.getBookingDateTime
import app.result2.Result
import booking.BookingRepository
import java.time.ZonedDateTime

/** The delivery date's source (read by UpdateDateCoroutine): the date of the booking not placed yet. */
class ProfileRepository(private val bookingRepository: BookingRepository) {
    fun fetch(): Result<ZonedDateTime?> = Result.Success(bookingRepository.getBookingDateTime())
}
