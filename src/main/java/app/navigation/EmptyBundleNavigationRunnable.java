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
        Bundle bundle = new Bundle();
        l2.n_2 navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.n(R.id.delayToleranceFragment, bundle);
        }
    }
}
