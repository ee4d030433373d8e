/*
 * Single suspending check on a booking. CompositeBookingValidation moves to the next check on
 * CancelledState.
 */
package app.bookingvalidation

import app.result.FieldsResult
import bookingmodel.BookingDetails

interface ShouldRequestValidation {
    suspend fun shouldRequest(booking: BookingDetails): FieldsResult
}
