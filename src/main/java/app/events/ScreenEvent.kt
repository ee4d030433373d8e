package app.events

import tracking.AnalyticsEvent

/** A screen the user opened. */
enum class ScreenEvent : AnalyticsEvent {
    USER_PROFILE,
}
