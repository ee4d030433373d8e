/*
 * Runnable that pops the top entry off the booking coordinator's back stack, and does nothing if
 * the coordinator has no controller at that moment.
 */
package app.navigation;

import androidx.navigation.NavController;

public final class CompleteTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public CompleteTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            navController.popBackStack();
        }
    }
}
