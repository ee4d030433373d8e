/*
 * Opens one of two onboarding destinations, optionally passing a FavouriteAddressState in the
 * Bundle, by delegating to navigation.FlowNavigator. When that call raises ValidationException, it
 * logs the error instead of throwing.
 */
package app.flow

import android.os.Bundle
import app.insets.logTag
import app.logging.AppLogger
import navigation.FlowDestination
import favourites.FavouriteAddressState as NavigationParams
import app.onboarding.OnboardingDestinations
import javax.inject.Inject
import validation.ValidationException

internal class FlowNavigator @Inject constructor(private val flow: navigation.FlowNavigator) {

    fun openOnboarding(
        useAlternative: Boolean = false,
        navigationParams: NavigationParams? = null
    ) {
        // With the defaults, openOnboarding() goes to START with no extras; openOnboarding(true)
        // goes to ALTERNATIVE.
        when (useAlternative) {
            true -> OnboardingDestinations.ALTERNATIVE
            false -> OnboardingDestinations.START
        }.also {
            navigate(it, navigationParams)
        }
    }

    private fun navigate(
        destination: FlowDestination,
        navigationParams: NavigationParams? = null
    ) {
        try {
            Bundle().apply {
                // With null params, the Bundle is sent without this extra.
                navigationParams?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
                flow.navigate(destination, this)
            }
        } catch (ex: ValidationException) {
            AppLogger.error(logTag(), "Flow unavailable", ex)
        }
    }
}
