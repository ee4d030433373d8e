package app.trips

import app.result2.Outcome

/** The passenger's trips kept on this device (the profile's logout clears them; logout is not built yet). */
class TripRepository {
    /** Forgets the trips kept for the user ([userId], when given): none are kept on this device, so this succeeds. */
    suspend fun clearTrips(userId: String?): Outcome = Outcome.EmptyOutcome
}
