package analytics.onboarding

import tracking.AnalyticsEvent

object AnalyticsEvents {
    /** The passenger skipped the onboarding payment-method step. */
    @JvmField
    val EVENT: AnalyticsEvent = object : AnalyticsEvent {
        override val name = "OnboardingPaymentMethodSkipped"
    }
}
