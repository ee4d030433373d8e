package app.navigation;

import app.alert.AlertHolder;
import navigation.EventHandler;
import app.flow.FlowGraphCoordinator;

public final class DialogSelectionRunnable implements Runnable {
    public final int kind;
    public final EventHandler owner;

    public DialogSelectionRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator coordinator = (PlaceBookingCoordinator) this.owner;
                l2.n_2 navController = coordinator.getNavController();
                if (navController != null) {
                    AlertHolder.showAlert(navController, R.id.onPassengerPickedUpFragment, R.id.alertFragment);
                }
                break;
            default:
                FlowGraphCoordinator graphCoordinator = (FlowGraphCoordinator) this.owner;
                l2.n_2 navController2 = graphCoordinator.getNavController();
                if (navController2 != null) {
                    l2.N_2 graph = navController2.k();
                    if (graph != null) {
                        l2.I_2 addressPermissionFragment = graph.b(2131755008);
                        l2.n_2 navController3 = graphCoordinator.getNavController();
                        if (navController3 != null) {
                            navController3.C(addressPermissionFragment, null);
                        }
                    }
                }
                break;
        }
    }
}
