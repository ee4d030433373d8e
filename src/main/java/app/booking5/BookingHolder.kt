/*
 * Wraps a BookingRepository so it can be passed around as one holder value.
 */
package app.booking5

import booking.BookingRepository

class BookingHolder(val inner: BookingRepository)
