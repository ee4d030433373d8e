package trips

/** The passenger's trips; the booking screen holds it, calling none of its members yet. */
class TripRepository
