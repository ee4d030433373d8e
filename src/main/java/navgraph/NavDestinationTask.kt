package navgraph

import androidx.navigation.NavGraph
import app.booking.view.HistoryCoordinatorImpl

/** The history's nav host given [graph] (HistoryCoordinatorImpl.handle inflates history_navigation), as FleetBundleRunnable does. */
class NavDestinationTask(private val coordinator: HistoryCoordinatorImpl, private val graph: NavGraph, val kind: Int) : Runnable {
    override fun run() {
        coordinator.getNavController()?.setGraph(graph, null)
    }
}
