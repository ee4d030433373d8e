package app.navigation;

import navigation.EventHandler;
import app.booking.view.HistoryCoordinatorImpl;

public final class ToggleOrNavRunnable implements Runnable {
    public final int kind;
    public final EventHandler owner;

    public ToggleOrNavRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.owner;
                l2.n_2 navController = pairingCoordinator.getNavController();
                if (navController != null) {
                    navController.t(R.id.mainElnoViaFragment, false);
                }
                break;
            case 1:
                PlaceDeliveryCoordinator deliveryCoordinator = (PlaceDeliveryCoordinator) this.owner;
                l2.n_2 navController2 = deliveryCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.s();
                }
                break;
            default:
                HistoryCoordinatorImpl historyCoordinator = (HistoryCoordinatorImpl) this.owner;
                l2.n_2 navController3 = historyCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.n(R.id.pairingBookingFragment, null);
                }
                break;
        }
    }
}
