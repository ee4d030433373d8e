package app.flow

import androidx.navigation.NavController

/**
 * A flow's coordinator as app.navigation.FleetBundleRunnable (sets the flow's graph) and ToggleProgressRunnable
 * (pops back to the progress group) reach it on the UI thread. Only the member its callers use.
 */
interface FlowCoordinator {
    fun getNavController(): NavController?
}
