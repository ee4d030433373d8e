/*
 * Pops the booking coordinator's back stack down to a fixed destination when run, keeping that
 * destination since inclusive is false; a null controller skips it.
 */
package app.navigation;

import androidx.navigation.NavController;

public final class ShowDeferredTask implements java.lang.Runnable {
    public final PlaceBookingCoordinator target;

    public ShowDeferredTask(PlaceBookingCoordinator placeBookingCoordinator) {
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            navController.popBackStack(2131296825, false);
        }
    }
}
