package app.events

import tracking.AnalyticsEvent

/** The onboarding permissions step was refreshed. */
object RefreshPermissionsEvent : AnalyticsEvent {
    override val name = "OnboardingPermissionsRefresh"
}

/** The onboarding permissions step was done, on to the next step. */
object NavigateNextEvent : AnalyticsEvent {
    override val name = "OnboardingPermissionsNext"
}
