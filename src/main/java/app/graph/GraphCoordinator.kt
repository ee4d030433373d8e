package app.graph

import androidx.navigation.NavController

/** A coordinator that sets the navigation graph of the screen shown (app.navigation.ToggleViewRunnable). */
interface GraphCoordinator {
    fun getNavController(): NavController?
}
