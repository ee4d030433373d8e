/*
 * Declares UpdateQuateBexUseCase, which holds a QuateBexRepository and a BookingRepository and has
 * no methods.
 */
package app.booking.tip.update

import app.booking.QuateBexRepository
import booking.BookingRepository

class UpdateQuateBexUseCase(
    private val quateBexRepository: QuateBexRepository,
    private val currentBookingRepository: BookingRepository,
)
