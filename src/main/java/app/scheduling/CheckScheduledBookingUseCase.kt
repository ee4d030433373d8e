package app.scheduling

import booking.BookingRepository
import results.Outcome

/** Succeeds with the pickup time when the current booking is scheduled for later. */
class CheckScheduledBookingUseCase(private val bookingRepository: BookingRepository) {
    suspend operator fun invoke(): Outcome<Long> =
        bookingRepository.current?.pickupTime?.let { Outcome.Success(it) } ?: Outcome.Failure()
}
