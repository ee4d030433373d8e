package app.flow

import androidx.navigation.NavController

/**
 * A coordinator of a flow whose graph is set anew on its NavController (app.navigation.DialogSelectionRunnable
 * inflates the next graph and sets it). Only the member its callers use.
 */
interface FlowGraphCoordinator {
    fun getNavController(): NavController?
}
