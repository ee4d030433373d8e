/*
 * Hands the booking coordinator's NavController and two fixed ids to DialogNavigator.showAlert
 * when run, and does nothing if the coordinator returns no controller at that point.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ShowDialogTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowDialogTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296811, 2131296786);
        }
    }
}
