/*
 * Routes the launcher each time its activity resumes, from the resolved auth state. A signed-out
 * user goes to the onboarding login through one navigator, and a signed-in user is handed to the
 * flow navigator together with the onboarding check's result.
 */
package app.launcher

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthStateResolver
import app.flows.OnboardingDestinations
import app.navigation3.FlowNavigator
import authstate.AuthState
import kotlinx.coroutines.launch

/**
 * The launcher's routing: signed out, to the login; signed in, to booking once onboarded, else to
 * onboarding.
 */
class LauncherViewModel(
    application: Application,
    private val authStateResolver: AuthStateResolver,
    private val isOnboardingComplete: suspend () -> Boolean,
    private val navigator: navigation.FlowNavigator,
    private val flowNavigator: FlowNavigator,
) : AndroidViewModel(application) {

    fun onActivityResumed() {
        // The when covers only LoggedOut and LoggedIn, and any other state navigates nowhere.
        when (authStateResolver.resolveAuthState()) {
            AuthState.LoggedOut -> navigator.navigate(OnboardingDestinations.Login, null)
            // The onboarding check suspends, so it runs in viewModelScope and is dropped if the
            // view model is cleared first. Each resume starts a new launch.
            AuthState.LoggedIn -> viewModelScope.launch {
                flowNavigator.navigate(isOnboardingComplete(), null)
            }
        }
    }
}
