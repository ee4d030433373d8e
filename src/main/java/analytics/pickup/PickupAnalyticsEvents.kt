package analytics.pickup

import tracking.AnalyticsEvent

/** The pickup sheet's event tracked when the booking screen's destination changes. */
enum class PickupAnalyticsEvents : AnalyticsEvent { EVENT }
