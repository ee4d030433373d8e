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
                l2.n_2 navController = coordinator.getNavController();
                if (navController != null) {
                    navController.t(R.id.mainElnoViaFragment, false);
                }
                break;
            default:
                GraphCoordinator graphCoordinator = (GraphCoordinator) this.owner;
                l2.n_2 navController2 = graphCoordinator.getNavController();
                if (navController2 != null) {
                    l2.N_2 graph = navController2.k();
                    if (graph != null) {
                        l2.I_2 manoeuvreDetailsFragment = graph.b(2131755019);
                        l2.n_2 navController3 = graphCoordinator.getNavController();
                        if (navController3 != null) {
                            navController3.B(manoeuvreDetailsFragment);
                        }
                    }
                }
                break;
        }
    }
}
