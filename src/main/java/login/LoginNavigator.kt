package login

import app.navigation3.FlowNavigator

/** Leaves the login for where the launcher sends a signed-in passenger: booking once onboarded, else onboarding. */
class LoginNavigator(
    private val flowNavigator: FlowNavigator,
    private val isOnboardingComplete: suspend () -> Boolean,
) {
    suspend fun navigateNext() = flowNavigator.navigate(isOnboardingComplete(), null)
}
