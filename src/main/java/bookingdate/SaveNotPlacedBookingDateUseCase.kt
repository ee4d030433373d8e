/*
 * Sets a new pickup time on the in-memory booking only while it is a draft, and saves it through
 * the current booking repository. Any other booking state gets an error outcome.
 */
package bookingdate

import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import app.booking.state.BookingStateHolder
import app.result2.Outcome
import java.time.ZonedDateTime

class SaveNotPlacedBookingDateUseCase(
  private val dataSource: CurrentBookingFromMemoryUseCase,
  private val saver: BookingStateHolder
) : SaveBookingDateUseCase {
  override suspend fun save(date: ZonedDateTime): Outcome {
    val currentBookingResult = dataSource.getCurrentBookingFromMemory()
    return if (currentBookingResult is BookingDetailsResult.Draft) {
      val currentBooking = currentBookingResult.bookingDetails
      // Stored as epoch milliseconds, so the zone is dropped: 10:00+01:00 and 09:00Z give the same
      // value.
      currentBooking.pickupTime = date.toInstant().toEpochMilli()
      // The save's own result is ignored, and success is reported as EmptyOutcome.
      saver.currentBookingRepository.save(currentBooking).let { Outcome.EmptyOutcome }
    } else {
      Outcome.ErrorOutcome(null)
    }
  }
}
