/*
 * When run, fetches the booking coordinator's NavController and, if one exists, passes the dialog
 * modal bottom sheet and address-status destination ids to DialogNavigator.showAlert. With no
 * NavController the run does nothing and leaves no state behind.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

public final class ShowDialogRunnable implements Runnable {
    public final PlaceBookingCoordinator owner;

    public ShowDialogRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, R.id.dialogModalBottomSheet, R.id.addressStatusFragment);
        }
    }
}
