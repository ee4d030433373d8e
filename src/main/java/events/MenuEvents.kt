package events

import tracking.AnalyticsEvent

/** The side menu's analytics events. */
enum class MenuEvent : AnalyticsEvent {
    MENU_OPENED,
}
