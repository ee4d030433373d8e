package analytics

import tracking.AnalyticsEvent

/** The onboarding payment-method step was shown. */
object PaymentMethodScreenEvent : AnalyticsEvent {
    override val name = "OnboardingPaymentMethodShown"
}

/** None of the passenger's saved payment methods can be used for booking: the step is skipped. */
object NoValidPaymentMethodEvent : AnalyticsEvent {
    override val name = "OnboardingNoValidPaymentMethod"
}
