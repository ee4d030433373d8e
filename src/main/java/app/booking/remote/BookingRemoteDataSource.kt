/*
 * Declares BookingRemoteDataSource, a class with no members.
 */
package app.booking.remote

class BookingRemoteDataSource
