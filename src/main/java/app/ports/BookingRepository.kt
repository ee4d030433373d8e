/*
 * Declares the booking data port: getPrimary returns a Result that may be an error, while the
 * other three return an Outcome.Value.
 */
package app.ports

import app.booking.BookingDetails
import app.result2.Outcome
import app.result2.Result

interface BookingRepository {
    fun getPrimary(): Result<BookingDetails>
    fun fetchResult(bookingDetails: BookingDetails): Outcome.Value<BookingDetails>
    fun getSecondary(): Outcome.Value<Unit>
    fun getTertiary(): Outcome.Value<Unit>
}
