package login

import tracking.AnalyticsEvent

/** The login's analytics events. */
enum class LoginEvent : AnalyticsEvent {
    /** The login screen was shown (each time it resumes). */
    LoginScreen
}
