package login

import tracking.AnalyticsEvent

/** The login's analytics events. */
enum class LoginEvent : AnalyticsEvent {
    /** The passenger left the login screen. */
    LoginClosed
}
