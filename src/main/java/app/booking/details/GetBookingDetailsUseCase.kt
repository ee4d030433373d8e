/*
 * Keeps the booking remote data source it is built with and declares no members.
 */
package app.booking.details

import app.booking.remote.BookingRemoteDataSource

class GetBookingDetailsUseCase(private val bookingRemoteDataSource: BookingRemoteDataSource)
