package session

/** The user's session: the delivery flow needs one, a guest's if nobody signed in (PlaceBookingCoordinator.goToDelivery). */
interface UserSessionRepository {
    suspend fun ensureGuestSession()
}
