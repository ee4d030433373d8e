/*
 * Contract for storing a new pickup date and reporting the outcome.
 */
package bookingdate

import app.result2.Outcome
import java.time.ZonedDateTime

interface SaveBookingDateUseCase {
  suspend fun save(date: ZonedDateTime): Outcome
}
