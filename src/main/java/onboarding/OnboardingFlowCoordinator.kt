/*
 * Declares the onboarding entry points a coordinator exposes beyond event handling.
 */
package onboarding

import navigation.EventHandler

interface OnboardingFlowCoordinator : EventHandler {

    suspend fun startOnboarding()

    fun navigateToOnboardingDestination()

    fun showOnboardingScreen()
}
