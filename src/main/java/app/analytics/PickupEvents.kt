/*
 * Each object is a singleton analytics event whose only property is a fixed name string, so every
 * use shares one instance and none carries any trip data.
 */
package app.analytics

import tracking.AnalyticsEvent

// The pickup sheet's analytics events (app.booking.callback.PickupViewModel).

object DeliveryFound : AnalyticsEvent {
    override val name = "delivery_found"
}

object DeliveryNotFound : AnalyticsEvent {
    override val name = "delivery_not_found"
}

object LocationWarning : AnalyticsEvent {
    override val name = "location_warning"
}

object PairingChipShown : AnalyticsEvent {
    override val name = "pairing_chip_shown"
}

object PickupClosed : AnalyticsEvent {
    override val name = "pickup_closed"
}

object RateTripAlertTapped : AnalyticsEvent {
    override val name = "rate_trip_alert_tapped"
}
