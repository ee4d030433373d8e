package app.dialogs

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation from a given screen only: a coordinator's UI-thread step opens the next screen (a dialog, an error)
 * through an action of the screen it was started from, and does nothing once another screen is shown (a second
 * tap, or the flow already moved on), where the action would not exist.
 */
object DialogNavigator {
    /** Through the action [actionId], when the current destination is [sourceId]. */
    @JvmStatic
    fun showAlert(navController: NavController, @IdRes sourceId: Int, @IdRes actionId: Int) {
        if (navController.currentDestination?.id == sourceId) navController.navigate(actionId)
    }

    /** Through [directions] (an action with its arguments), when the current destination is [sourceId]. */
    @JvmStatic
    fun navigateWithArgs(navController: NavController, @IdRes sourceId: Int, directions: NavDirections) {
        if (navController.currentDestination?.id == sourceId) navController.navigate(directions)
    }
}
