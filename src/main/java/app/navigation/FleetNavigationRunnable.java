/*
 * Opens the book-date destination on the booking coordinator's NavController, passing the captured
 * fleet id under the "fleetId" Bundle key. This is the same key the edit-new-address branch of
 * FleetBundleRunnable uses.
 */
package app.navigation;

import android.os.Bundle;

public final class FleetNavigationRunnable implements Runnable {
    public final String fleet;
    public final PlaceBookingCoordinator owner;

    public FleetNavigationRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl, String fleetId) {
        this.fleet = fleetId;
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        String fleetId = this.fleet;
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        // No NavController means no navigation, and no Bundle is built.
        if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("fleetId", fleetId);
            navController.navigate(R.id.bookDate, bundle);
        }
    }
}
