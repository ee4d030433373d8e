/*
 * Maps the next onboarding status to the screen of that step and opens it on the current
 * activity's UI thread.
 */
package app.di3

import app.lifecycle.tracking.ActivityTracker
import favourites.FavouriteAddressState
import onboarding.OnboardingStatus
import onboarding.destinations.OnboardingDestinations
import onboarding.destinations.OnboardingNavigator
import onboarding2.GetNextOnboardingStepUseCaseImpl

/** Shows the screen of the first onboarding step still to do. */
class OnboardingRouter(
    private val getNextOnboardingStep: GetNextOnboardingStepUseCaseImpl,
    private val navigator: OnboardingNavigator,
    private val activityTracker: ActivityTracker,
) {
    suspend fun route(params: FavouriteAddressState?) {
        // A status with no case here returns before navigating, so no screen is opened for it.
        val destination = when (getNextOnboardingStep.getNextStep()) {
            OnboardingStatus.AccountIncomplete -> OnboardingDestinations.NAMES
            OnboardingStatus.BookingIncomplete -> OnboardingDestinations.PAYMENT_METHOD
            OnboardingStatus.VehicleIncomplete -> OnboardingDestinations.PERMISSIONS
            OnboardingStatus.TermsIncomplete -> OnboardingDestinations.TERMS
            else -> return
        }
        // Navigation is skipped when there is no current activity; it runs on the UI thread
        // because route suspends and may resume elsewhere.
        activityTracker.getCurrentActivity()?.runOnUiThread { navigator.navigate(destination, null) }
    }
}
