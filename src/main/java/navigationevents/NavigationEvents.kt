package navigationevents

import tracking.AnalyticsEvent

/** The flight info screen (app.caltarix.ui.DefaultCaltaRixViewModel) was left. */
object NavigateBackEvent : AnalyticsEvent {
    override val name = "flight_info_closed"
}

/** A field of the flight info screen was done with. */
object NavigateToNextEvent : AnalyticsEvent {
    override val name = "flight_info_next_field"
}

/** The flight info screen was skipped. */
object NavigateToHomeEvent : AnalyticsEvent {
    override val name = "flight_info_skipped"
}
