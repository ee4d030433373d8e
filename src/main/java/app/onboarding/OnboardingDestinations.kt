package app.onboarding

import navigation.FlowDestination

/**
 * Where app.flow.FlowNavigator.openOnboarding starts the onboarding: the app has one onboarding activity,
 * which both its forms open.
 */
object OnboardingDestinations {
    @JvmField val START: FlowDestination = app.flows.OnboardingDestinations.ONBOARDING
    @JvmField val ALTERNATIVE: FlowDestination = app.flows.OnboardingDestinations.ONBOARDING
}
