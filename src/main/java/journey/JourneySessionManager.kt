package journey

/** The journey-sharing sessions; the booking screen holds it, calling none of its members yet. */
class JourneySessionManager
