/*
 * Opens the favourite address flow through the flow navigator, passing optional state as a
 * parcelable argument.
 */
package app.navigation4

import android.os.Bundle
import app.favourite.FavouriteAddressState
import app.insets.LogTag
import app.logging.AppLogger
import app.flows.OnboardingDestinations
import navigation.FlowNavigator
import validation.ValidationException

class NavigationLauncher(
    private val navigator: FlowNavigator
) {

    fun navigate(params: FavouriteAddressState?) {
        val destinationId = OnboardingDestinations.favouriteAddressFlow
        try {
            navigator.navigate(
                destinationId = destinationId,
                args = Bundle().apply {
                    // With null params the bundle is empty.
                    params?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", params) }
                }
            )
        } catch (e: ValidationException) {
            // A ValidationException from navigate is logged and swallowed, so the call returns
            // normally.
            AppLogger.error(LogTag.of(this), "Flow unavailable", e)
        }
    }
}
