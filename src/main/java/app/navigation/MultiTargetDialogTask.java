/*
 * Runnable with three branches picked by kind: 0 and 1 pass a pair of fixed ids to
 * DialogNavigator.showAlert for the pairing and the PlaceDeliveryCoordinator controllers, and any
 * other kind navigates the history coordinator's controller to a fixed id without arguments.
 */
package app.navigation;

import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

import navigation.EventHandler;

public final class MultiTargetDialogTask implements java.lang.Runnable {
    public final int kind;
    public final EventHandler target;

    public MultiTargetDialogTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.target = eventHandler;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            // Any kind other than 0 or 1 reaches this branch, so the target must then be a
            // HistoryCoordinatorImpl or the cast throws ClassCastException.
            default: {
                NavController navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.navigate(2131296859, null);
                }
                break;
            }
            case 1: {
                NavController navController = ((PlaceDeliveryCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296841, 2131296834);
                }
                break;
            }
            case 0: {
                NavController navController = ((PairingCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296914, 2131296909);
                }
                break;
            }
        }
    }
}
