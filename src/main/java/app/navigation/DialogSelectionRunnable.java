/*
 * Handles two deferred actions chosen by kind. Kind 0 shows an alert from the passenger-picked-up
 * destination through DialogNavigator. Any other value replaces the flow graph coordinator's
 * navigation graph with one freshly inflated from a navigation resource. The graph swap reads the
 * coordinator's NavController twice, once to reach its NavInflater and again to install the graph,
 * and it quietly stops if either lookup yields null.
 */
package app.navigation;

import app.dialogs.DialogNavigator;
import navigation.EventHandler;
import app.flow.FlowGraphCoordinator;

public final class DialogSelectionRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DialogSelectionRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator coordinator = (PlaceBookingCoordinator) this.owner;
                androidx.navigation.NavController navController = coordinator.getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, R.id.onPassengerPickedUpFragment, R.id.alertFragment);
                }
                break;
            default:
                FlowGraphCoordinator graphCoordinator = (FlowGraphCoordinator) this.owner;
                androidx.navigation.NavController navController2 = graphCoordinator.getNavController();
                if (navController2 != null) {
                    androidx.navigation.NavInflater graph = navController2.getNavInflater();
                    if (graph != null) {
                        androidx.navigation.NavGraph addressPermissionFragment = graph.inflate(2131755008);
                        // The NavController is fetched again rather than reused, so a null at this
                        // point also cancels the swap after inflation.
                        androidx.navigation.NavController navController3 = graphCoordinator.getNavController();
                        if (navController3 != null) {
                            // setGraph replaces the current graph and resets the back stack to the
                            // new graph's start destination. The null Bundle gives that
                            // destination no start arguments.
                            navController3.setGraph(addressPermissionFragment, null);
                        }
                    }
                }
                break;
        }
    }
}
