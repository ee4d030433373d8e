/*
 * Routes an onboarding destination. The BOOKING, ONBOARDING and ADD_CARD entries open app flows
 * through the flow navigator. Every other entry moves the current activity's onboarding navigation
 * host to that entry's navId.
 */
package onboarding.destinations

import android.os.Bundle
import androidx.navigation.Navigation
import app.lifecycle.tracking.ActivityTracker
import com.belronex.passengerapp.R
import navigation.FlowNavigator

/**
 * Opens an [OnboardingDestinations]: the booking and onboarding activities through the app's
 * [FlowNavigator], the steps in the onboarding activity's navigation host.
 */
class OnboardingNavigator(
    private val flowNavigator: FlowNavigator,
    private val activityTracker: ActivityTracker,
) {
    fun navigate(destination: OnboardingDestinations, args: Bundle?) {
        when (destination) {
            OnboardingDestinations.BOOKING -> flowNavigator.navigate(app.flows.OnboardingDestinations.BOOKING, args)
            OnboardingDestinations.ONBOARDING -> flowNavigator.navigate(app.flows.OnboardingDestinations.ONBOARDING, args)
            OnboardingDestinations.ADD_CARD -> flowNavigator.navigate(app.flows.OnboardingDestinations.ADD_CARD, args)
            else -> activityTracker.getCurrentActivity()?.let {
                // With no current activity nothing happens. findNavController throws if the
                // activity has no navigation host with this id.
                val controller = Navigation.findNavController(it, R.id.onboardingNavHost)
                // Skips the move when the host is already there. LOADING, STEP, BLOCKED and ERROR
                // share one navId, so moving among them does nothing.
                if (controller.currentDestination?.id != destination.navId) controller.navigate(destination.navId, args)
            }
        }
    }
}
