package analytics

/** The analytics tracker; the booking screen holds it, calling none of its members yet. */
class AnalyticsTracker
