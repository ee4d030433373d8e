package usecase

/** What the ride screens do with the booking followed: cancel it. */
interface BookingUseCase {
    suspend fun cancelBooking(bookingId: String)
}
