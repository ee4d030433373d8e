package app.navigation;

import app.dialogs.DialogNavigator;

import l2.n_2;

public final class ShowDialogTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowDialogTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        n_2 navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296811, 2131296786);
        }
    }
}
