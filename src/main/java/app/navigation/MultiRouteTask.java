/*
 * Runnable that picks one of four navigation moves by kind: 0 pops the pairing coordinator's stack
 * down through a fixed id, 1 passes two fixed ids to DialogNavigator.showAlert for the
 * ElnoViaCoordinator, 2 navigates the HistoryCoordinatorImpl to a fixed id, and any other kind
 * calls onBackPressed on the ActivityNavigator's activity. Each branch does nothing when its
 * controller or activity is null.
 */
package app.navigation;

import androidx.activity.ComponentActivity;

import app.activity.ActivityNavigator;
import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

import navigation.EventHandler;

public final class MultiRouteTask implements java.lang.Runnable {
    public final int kind;
    public final EventHandler target;

    public MultiRouteTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.target = eventHandler;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            default: {
                ComponentActivity activity = ((ActivityNavigator) object).activityProvider.get();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                NavController navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    // The null argument Bundle means the destination receives no arguments.
                    navController.navigate(2131296854, null);
                }
                break;
            }
            case 1: {
                NavController navController = ((ElnoViaCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296945, 2131296936);
                }
                break;
            }
            case 0: {
                NavController navController = ((PairingCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    // Inclusive true removes the fixed destination as well, so the stack ends at
                    // whatever lay beneath it.
                    navController.popBackStack(2131296914, true);
                }
                break;
            }
        }
    }
}
