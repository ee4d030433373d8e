/*
 * Holds a BookingRepository and exposes it through a public read-only property.
 */
package app.booking.state

import booking.BookingRepository

class BookingStateHolder(val currentBookingRepository: BookingRepository)
