package app.main

import androidx.navigation.NavController
import app.extensions.findNavController
import app.lifecycle.tracking.ActivityTracker

/**
 * The main screen's navigation: the nav controller of the activity in the foreground, on which the
 * app.navigation runnables set the main graph and show the standby screen.
 */
open class MainCoordinator(private val activityProvider: ActivityTracker) {

    fun getNavController(): NavController? = activityProvider.getCurrentActivity().findNavController()
}
