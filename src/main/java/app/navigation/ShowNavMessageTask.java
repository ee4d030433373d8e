/*
 * Passes the booking coordinator's controller and a fixed pair of ids to DialogNavigator.showAlert
 * when run; if the controller is null at run time, the task does nothing and keeps nothing for
 * later.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ShowNavMessageTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowNavMessageTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296827, 2131296799);
        }
    }
}
