/*
 * Chooses between two navigation changes by kind. Kind 0 pops the ElnoVia coordinator's stack back
 * to the main ElnoVia destination. Any other kind inflates a navigation graph resource and
 * installs it on the graph coordinator's NavController. Both owners are typed as EventHandler and
 * are cast to the concrete coordinator in run.
 */
package app.navigation;

import navigation.EventHandler;
import app.graph.GraphCoordinator;

public final class ToggleViewRunnable implements Runnable {
    public final int kind;
    public final EventHandler owner;

    public ToggleViewRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ElnoViaCoordinator coordinator = (ElnoViaCoordinator) this.owner;
                androidx.navigation.NavController navController = coordinator.getNavController();
                if (navController != null) {
                    // The main destination itself stays because inclusive is false. Only the
                    // entries above it are popped.
                    navController.popBackStack(R.id.mainElnoViaFragment, false);
                }
                break;
            default:
                GraphCoordinator graphCoordinator = (GraphCoordinator) this.owner;
                androidx.navigation.NavController navController2 = graphCoordinator.getNavController();
                if (navController2 != null) {
                    androidx.navigation.NavInflater graph = navController2.getNavInflater();
                    if (graph != null) {
                        androidx.navigation.NavGraph manoeuvreDetailsFragment = graph.inflate(2131755019);
                        // The NavController is looked up a second time before setGraph. If it has
                        // become null, the inflated graph is discarded.
                        androidx.navigation.NavController navController3 = graphCoordinator.getNavController();
                        if (navController3 != null) {
                            // setGraph replaces the current graph and resets the back stack to the
                            // new graph's start destination.
                            navController3.setGraph(manoeuvreDetailsFragment);
                        }
                    }
                }
                break;
        }
    }
}
