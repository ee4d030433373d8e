package app.navigation3

import android.os.Bundle
import app.flows.OnboardingDestinations
import app.insets.LogTags
import app.logging.AppLogger
import favourites.FavouriteAddressState
import navigation.FlowDestination
import validation.ValidationException

/**
 * Wrapper for the [navigation.FlowNavigator] that handles the error responses from
 * [navigation.FlowNavigator.navigate] and logs an appropriate error message.
 *
 * Any use of this [FlowNavigator] should therefore still expect the underlying
 * [navigation.FlowNavigator.navigate] to throw a [ValidationException], however, the thrown
 * exceptions do not need to be explicitly handled to avoid crashing the app.
 */
class FlowNavigator(
    private val navigator: navigation.FlowNavigator,
) {

    /**
     * Navigates to the primary destination if [hasOnboarded] is `true`, otherwise to the
     * secondary one, passing [navigationState] along when present.
     */
    fun navigate(
        hasOnboarded: Boolean,
        navigationState: FavouriteAddressState?
    ) {
        val flowDestination: FlowDestination = when {
            hasOnboarded -> OnboardingDestinations.primary
            else -> OnboardingDestinations.secondary
        }
        try {
            navigator.navigate(
                flowDestination,
                Bundle().apply {
                    navigationState?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
                },
            )
        } catch (e: ValidationException) {
            AppLogger.errorOptional(LogTags.tag(this), "Flow unavailable", e)
        }
    }
}
