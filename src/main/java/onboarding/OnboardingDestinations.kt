package onboarding

import navigation.FlowDestination

/** The side menu's destinations under the name its chat and promo-code actions import. */
object OnboardingDestinations {
    /** The chat entry (app.menu.DismissEffect): the support's web chat, the questions flow's page. */
    @JvmField val dismissDestination: FlowDestination = common.OnboardingDestinations.destination
    /** The promo-code entry (app.menu.SendBundleEffect): the user's coupons. */
    @JvmField val bundleDestination: FlowDestination = app.flows.OnboardingDestinations.bundleDestination
    /** The pairing's end (app.navigation.ViewActionRunnable): back to the booking screen, where pairing started. */
    @JvmField val flowDestination: FlowDestination = app.flows.OnboardingDestinations.BOOKING
}
