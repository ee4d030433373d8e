/*
 * Navigates the booking coordinator's NavController to the delay-tolerance destination. It hands
 * over a new empty Bundle rather than null, so the call always supplies a non-null arguments
 * object.
 */
package app.navigation;

import android.os.Bundle;

public final class EmptyBundleNavigationRunnable implements Runnable {
    public final PlaceBookingCoordinator owner;

    public EmptyBundleNavigationRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        // The Bundle is created even when no NavController exists and navigation is skipped.
        Bundle bundle = new Bundle();
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.navigate(R.id.delayToleranceFragment, bundle);
        }
    }
}
