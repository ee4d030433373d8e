package app.analytics

import tracking.AnalyticsEvent

/** The onboarding names step was shown. */
object OnboardingNameShownEvent : AnalyticsEvent {
    override val name = "OnboardingNameShown"
}

/** Saving the onboarding names failed. */
object OnboardingNameErrorEvent : AnalyticsEvent {
    override val name = "OnboardingNameError"
}
