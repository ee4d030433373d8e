/*
 * When run, looks up the booking coordinator's NavController and, only if one is present, passes
 * the destination and accessibility-options ids to DialogNavigator.showAlert. Nothing is kept
 * between runs, so each run repeats the lookup.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

public final class ErrorDialogRunnable implements Runnable {
    public final PlaceBookingCoordinator owner;

    public ErrorDialogRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, R.id.destinationFragment, R.id.accessibilityOptionsFragment);
        }
    }
}
