/*
 * Chooses one of three back-stack or navigation steps by kind, casting the owner to the
 * coordinator each kind expects. Kind 0 pops the pairing coordinator's stack back to the main
 * ElnoVia destination. Kind 1 pops one entry off the delivery coordinator's stack. Any other kind
 * opens the pairing-booking destination from the history coordinator.
 */
package app.navigation;

import navigation.EventHandler;
import app.booking.view.HistoryCoordinatorImpl;

public final class ToggleOrNavRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ToggleOrNavRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.owner;
                androidx.navigation.NavController navController = pairingCoordinator.getNavController();
                if (navController != null) {
                    // With inclusive set to false, mainElnoViaFragment stays on the stack and only
                    // the entries above it are removed. If it is not on the stack, nothing is
                    // popped.
                    navController.popBackStack(R.id.mainElnoViaFragment, false);
                }
                break;
            case 1:
                PlaceDeliveryCoordinator deliveryCoordinator = (PlaceDeliveryCoordinator) this.owner;
                androidx.navigation.NavController navController2 = deliveryCoordinator.getNavController();
                if (navController2 != null) {
                    // A single pop, whose boolean result is ignored, so an empty stack is not
                    // reported.
                    navController2.popBackStack();
                }
                break;
            default:
                HistoryCoordinatorImpl historyCoordinator = (HistoryCoordinatorImpl) this.owner;
                androidx.navigation.NavController navController3 = historyCoordinator.getNavController();
                if (navController3 != null) {
                    navController3.navigate(R.id.pairingBookingFragment, null);
                }
                break;
        }
    }
}
