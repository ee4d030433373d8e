/*
 * Bundles three deferred navigation actions behind one Runnable, chosen by kind, each tied to a
 * different coordinator type stored as the owner. Kind 0 shows an alert from the main pairing
 * destination. Kind 1 pops one entry off the delivery coordinator's back stack. Any other kind
 * opens the pairing-request destination from the history coordinator. run casts owner to the type
 * its kind expects, so a mismatched pair fails with ClassCastException.
 */
package app.navigation;

import app.dialogs.DialogNavigator;
import navigation.EventHandler;
import app.booking.view.HistoryCoordinatorImpl;

public final class ButtonActionRunnable implements Runnable {
    /**
     * Only 0 and 1 are tested, so every other value falls through to the history branch.
     */
    public final int kind;
    public final Object owner;

    public ButtonActionRunnable(EventHandler eventHandler, int kind) {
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
                    DialogNavigator.showAlert(navController, R.id.mainPairingFragment, 2131296940);
                }
                break;
            case 1:
                PlaceDeliveryCoordinator deliveryCoordinator = (PlaceDeliveryCoordinator) this.owner;
                androidx.navigation.NavController navController2 = deliveryCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.popBackStack();
                }
                break;
            default:
                HistoryCoordinatorImpl historyCoordinator = (HistoryCoordinatorImpl) this.owner;
                androidx.navigation.NavController navController3 = historyCoordinator.getNavController();
                if (navController3 != null) {
                    // Passing null as the arguments navigates with no Bundle.
                    navController3.navigate(R.id.pairingRequestFragment, null);
                }
                break;
        }
    }
}
