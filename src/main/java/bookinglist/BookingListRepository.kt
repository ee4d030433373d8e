package bookinglist

/** The passenger's bookings: PlaceBookingCoordinator has it load the booking in progress again when the flow restarts. */
interface BookingListRepository {
    suspend fun getProgressBooking()
}
