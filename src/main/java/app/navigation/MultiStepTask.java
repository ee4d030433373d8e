/*
 * Runnable that dispatches on kind over an EventHandler target: kinds 0 and 2 pop one entry off
 * the pairing or history coordinator's back stack, 1 hands two fixed ids to
 * DialogNavigator.showAlert for the ElnoViaCoordinator, and any other kind navigates the
 * ActivityNavigator's controller to a fixed id. A target whose class does not match the cast for
 * its kind throws ClassCastException.
 */
package app.navigation;

import app.activity.ActivityNavigator;
import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

import navigation.EventHandler;

public final class MultiStepTask implements java.lang.Runnable {
    public final int kind;
    public final EventHandler target;

    public MultiStepTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.target = eventHandler;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            default: {
                // Unlike the default branches that call onBackPressed, this one reads the
                // NavController from the ActivityNavigator and navigates without arguments.
                NavController navController = ((ActivityNavigator) object).getNavController();
                if (navController != null) {
                    navController.navigate(2131296959, null);
                }
                break;
            }
            case 2: {
                NavController navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
            case 1: {
                NavController navController = ((ElnoViaCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296948, 2131296939);
                }
                break;
            }
            case 0: {
                NavController navController = ((PairingCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
        }
    }
}
