/*
 * Adds saveBooking to BookingStateHolder; it hands the booking to currentBookingRepository's save.
 */
package app.booking.state

import booking.BookingDetails

fun BookingStateHolder.saveBooking(booking: BookingDetails) = currentBookingRepository.save(booking)
