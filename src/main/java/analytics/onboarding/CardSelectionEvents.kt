package analytics.onboarding

import tracking.AnalyticsEvent

/** A saved card was chosen in the onboarding payment-method step. */
object CardEvents {
    @JvmField
    val EVENT: AnalyticsEvent = object : AnalyticsEvent {
        override val name = "OnboardingPaymentMethodCardSelected"
    }
}

/** A payment method other than a card was chosen in the onboarding payment-method step. */
object CardSelectedEvents {
    @JvmField
    val EVENT: AnalyticsEvent = object : AnalyticsEvent {
        override val name = "OnboardingPaymentMethodSelected"
    }
}
