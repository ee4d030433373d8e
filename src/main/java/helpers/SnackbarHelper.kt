package helpers

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.dialogs.DialogNavigator

/** The coordinators' other name for app.dialogs.DialogNavigator: an action with arguments, from a given screen only. */
object SnackbarHelper {
    @JvmStatic
    fun navigateWithArgs(navController: NavController, @IdRes sourceId: Int, directions: NavDirections) =
        DialogNavigator.navigateWithArgs(navController, sourceId, directions)

    /** DialogNavigator.showAlert's other name (app.navigation.FragmentActionRunnable): the alert action, from a given screen only. */
    @JvmStatic
    fun showSnackbar(navController: NavController, @IdRes sourceId: Int, @IdRes actionId: Int) =
        DialogNavigator.showAlert(navController, sourceId, actionId)
}
