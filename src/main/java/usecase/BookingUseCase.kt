package usecase

/** What the ride screens do with the booking followed: cancel it (false when the server refused or failed). */
interface BookingUseCase {
    suspend fun cancelBooking(bookingId: String): Boolean
}
