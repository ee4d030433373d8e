package app.analytics.events

import tracking.AnalyticsEvent

/** The vehicle list's chosen offer was set aside for another one. */
object ClearSelectionEvent : AnalyticsEvent {
    override val name = "vehicle_list_clear_selection"
}

/** The vehicle list's offer was confirmed. */
object ConfirmStartedEvent : AnalyticsEvent {
    override val name = "vehicle_list_confirm_started"
}

/** The vehicle list's offers were fetched again. */
object RefreshOffersEvent : AnalyticsEvent {
    override val name = "vehicle_list_refresh_offers"
}
