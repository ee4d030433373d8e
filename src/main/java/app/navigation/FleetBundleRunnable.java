/*
 * Carries two unrelated deferred actions selected by kind, and first and second are typed
 * differently for each. Kind 0 treats first as a fleet id and second as the booking coordinator,
 * and opens the edit-new-address destination with that id under "fleetId". Any other kind treats
 * first as a flow coordinator and second as a NavGraph, and installs that graph on the
 * coordinator's NavController.
 */
package app.navigation;

import android.os.Bundle;

import app.flow.FlowCoordinator;

public final class FleetBundleRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FleetBundleRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String fleetId = (String) this.first;
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.second;
                androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    // The Bundle is built only once a NavController exists. A null fleet id is
                    // stored as a null string value under the key.
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", fleetId);
                    navController.navigate(R.id.editNewAddressFragment, bundle);
                }
                break;
            default:
                FlowCoordinator flowCoordinator = (FlowCoordinator) this.first;
                androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) this.second;
                androidx.navigation.NavController navController2 = flowCoordinator.getNavController();
                if (navController2 != null) {
                    // setGraph replaces the current graph and resets the back stack to the new
                    // graph's start destination.
                    navController2.setGraph(destination);
                }
                break;
        }
    }
}
