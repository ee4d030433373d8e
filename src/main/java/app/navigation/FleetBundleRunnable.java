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
                l2.n_2 navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", fleetId);
                    navController.n(R.id.editNewAddressFragment, bundle);
                }
                break;
            default:
                FlowCoordinator flowCoordinator = (FlowCoordinator) this.first;
                l2.I_2 destination = (l2.I_2) this.second;
                l2.n_2 navController2 = flowCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.B(destination);
                }
                break;
        }
    }
}
