package app.booking.view

import app.result2.Result
import booking.BookingDetails

/**
 * The bookings HistoryCoordinatorImpl reads besides the current booking (which it keeps in BookingStateHolder's
 * currentBookingRepository): only the members it calls. Nothing in the tree provides them yet.
 */
interface HistoryBookingRepository {
    /** The passenger's bookings read again (back from editing a prebooking). */
    suspend fun refreshBookings()

    /** The booking just updated (onPreBookingUpdateSucceeded): upcoming, or on its way. */
    suspend fun fetchCurrent(): Result<BookingDetails>
}
