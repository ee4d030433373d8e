package app.navigation;

import app.activity.ActivityNavigator;
import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import l2.n_2;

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
                n_2 navController = ((ActivityNavigator) object).getNavController();
                if (navController != null) {
                    navController.n(2131296959, null);
                }
                break;
            }
            case 2: {
                n_2 navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.s();
                }
                break;
            }
            case 1: {
                n_2 navController = ((ElnoViaCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296948, 2131296939);
                }
                break;
            }
            case 0: {
                n_2 navController = ((PairingCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.s();
                }
                break;
            }
        }
    }
}
