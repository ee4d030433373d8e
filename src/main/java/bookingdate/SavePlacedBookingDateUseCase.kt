/*
 * Sets a new pickup time on the in-memory booking only when it is active, and pushes it through
 * updateBooking. Any other state gets an error outcome.
 */
package bookingdate

import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import app.booking.state.BookingStateHolder
import app.result2.Outcome
import java.time.ZonedDateTime

class SavePlacedBookingDateUseCase(
  private val dataSource: CurrentBookingFromMemoryUseCase,
  private val saver: BookingStateHolder
) : SaveBookingDateUseCase {
  override suspend fun save(date: ZonedDateTime): Outcome {
    val currentBookingResult = dataSource.getCurrentBookingFromMemory()
    if (currentBookingResult is BookingDetailsResult.Active) {
      val currentBooking = currentBookingResult.bookingDetails
      currentBooking.pickupTime = date.toInstant().toEpochMilli()
      // Unlike the draft case, the repository's own outcome is returned to the caller.
      return saver.currentBookingRepository.updateBooking(currentBooking)
    }
    return Outcome.ErrorOutcome(null)
  }
}
