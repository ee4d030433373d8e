/*
 * Fills the destination from the booking held in memory: an error result's details, a default
 * booking when empty, and nothing when already loaded.
 */
package app.address

import app.booking.BookingDetails
import app.bookingresult.BookingDetailsResult

internal suspend fun DestinationViewModel.onReadyToLoadBooking() {
    when (val bookingDetails = settings.getCurrentBookingFromMemory()) {
        is BookingDetailsResult.Error -> applyDestination(bookingDetails = bookingDetails.details)
        is BookingDetailsResult.Empty -> applyDestination(bookingDetails = BookingDetails())
        is BookingDetailsResult.Loaded -> {
            // nothing required
        }
    }
}
