/*
 * Runs DialogNavigator.showAlert on the booking coordinator's controller with two fixed ids, a
 * different pair from the other booking tasks; a null controller makes the run a no-op.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ShowInfoTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowInfoTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296807, 2131296895);
        }
    }
}
