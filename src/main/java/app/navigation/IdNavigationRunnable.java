/*
 * Opens the create-new-place destination on the booking coordinator's NavController, putting the
 * captured id under the "id" Bundle key. The destination must read that exact key name.
 */
package app.navigation;

import android.os.Bundle;

public final class IdNavigationRunnable implements Runnable {
    public final String id;
    public final PlaceBookingCoordinator owner;

    public IdNavigationRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl, String id) {
        this.id = id;
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        String id = this.id;
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        // Without a NavController nothing is navigated and the id is dropped.
        if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            navController.navigate(R.id.createNewPlaceFragment, bundle);
        }
    }
}
