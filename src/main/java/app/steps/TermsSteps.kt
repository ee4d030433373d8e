package app.steps

import tracking.AnalyticsEvent

/** The onboarding terms step was refreshed. */
object RefreshStep : AnalyticsEvent {
    override val name = "OnboardingTermsRefresh"
}

/** The onboarding terms were accepted. */
object SubmitStep : AnalyticsEvent {
    override val name = "OnboardingTermsAccepted"
}
