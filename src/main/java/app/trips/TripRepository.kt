package app.trips

/** The passenger's trips kept on this device (the profile's logout clears them; logout is not built yet). */
class TripRepository
