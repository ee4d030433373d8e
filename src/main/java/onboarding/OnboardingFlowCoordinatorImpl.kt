/*
 * Drives the onboarding screens. On start, or when a favourite-address state arrives, it shows a
 * loading destination, asks for the next onboarding step and navigates to the destination that
 * matches it. Each navigation call is posted to the UI thread of the currently tracked activity.
 * When no activity is tracked, that navigation is skipped.
 */
package onboarding

import app.di3.OnboardingRouter
import app.lifecycle.tracking.ActivityTracker
import androidx.navigation.NavController
import androidx.navigation.Navigation
import onboarding.destinations.OnboardingDestinations
import onboarding.destinations.OnboardingNavigator
import favourites.FavouriteAddressState
import onboarding2.GetNextOnboardingStepUseCaseImpl

class OnboardingFlowCoordinatorImpl(
    private val activityHolder: ActivityTracker,
    private val onboardingStatusRepository: GetNextOnboardingStepUseCaseImpl,
    private val navigator: OnboardingNavigator,
    private val onboardingRouter: OnboardingRouter,
) : OnboardingFlowCoordinator {

    /**
     * Returns null when no activity is tracked; otherwise it looks up the controller of the host
     * view with the given id.
     */
    fun findRootView(): NavController? {
        // 2131296354 is the id of the navigation host view
        return activityHolder.getCurrentActivity()?.let { Navigation.findNavController(it, 2131296354) }
    }

    override suspend fun startOnboarding() {
        start(null)
    }

    override fun navigateToOnboardingDestination() {
        navigator.navigate(OnboardingDestinations.ONBOARDING, null)
    }

    override fun showOnboardingScreen() {
        // Pops one entry off the root controller's back stack, posted to the UI thread.
        activityHolder.getCurrentActivity()?.runOnUiThread { closeOnboardingFlow() }
    }

    private fun closeOnboardingFlow() {
        findRootView()?.popBackStack()
    }

    private fun showLoading() {
        navigator.navigate(OnboardingDestinations.LOADING, null)
    }

    private fun closeOrNavigateToBooking() {
        navigator.navigate(OnboardingDestinations.BOOKING, null)
    }

    private fun showStep() {
        navigator.navigate(OnboardingDestinations.STEP, null)
    }

    private fun navigateToBlockedState() {
        navigator.navigate(OnboardingDestinations.BLOCKED, null)
    }

    private fun showBlockedError() {
        navigator.navigate(OnboardingDestinations.ERROR, null)
    }

    override suspend fun handle(state: FavouriteAddressState) = start(state)

    suspend fun start(event: FavouriteAddressState?) {
        // Loading is posted before the suspending lookup so that it shows while the next step is
        // fetched.
        activityHolder.getCurrentActivity()
            ?.runOnUiThread { showLoading() }
        // Each status maps to exactly one destination. The activity is looked up again after the
        // suspension, so an activity that became current in between is the one used.
        when (onboardingStatusRepository.getNextStep()) {
            is OnboardingStatus.Completed -> {
                activityHolder.getCurrentActivity()?.runOnUiThread {
                    closeOrNavigateToBooking()
                }
            }

            is OnboardingStatus.Pending -> {
                activityHolder.getCurrentActivity()?.runOnUiThread { showStep() }
            }

            is OnboardingStatus.Blocked -> {
                activityHolder.getCurrentActivity()
                    ?.runOnUiThread { navigateToBlockedState() }
            }

            is OnboardingStatus.Unavailable -> {
                activityHolder.getCurrentActivity()
                    ?.runOnUiThread { showBlockedError() }
            }

            is OnboardingStatus.Incomplete -> {
                // Incomplete goes straight to the router instead of being posted to the UI thread.
                onboardingRouter.route(null)
            }
        }
    }
}
