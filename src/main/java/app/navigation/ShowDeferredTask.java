package app.navigation;

import l2.n_2;

public final class ShowDeferredTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowDeferredTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        n_2 navController = this.target.getNavController();
        if (navController != null) {
            navController.t(2131296825, false);
        }
    }
}
