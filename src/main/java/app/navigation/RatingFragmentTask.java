package app.navigation;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import l2.n_2;

import navigation.EventHandler;

public final class RatingFragmentTask implements java.lang.Runnable {
    public final int kind;
    public final EventHandler target;

    public RatingFragmentTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.target = eventHandler;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            default: {
                n_2 navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.r();
                }
                break;
            }
            case 1: {
                String fragmentName = ElnoViaRatingFragment.class.getName();
                ElnoViaCoordinator coordinator = (ElnoViaCoordinator) object;
                if (!coordinator.hasFragment(fragmentName)) {
                    n_2 navController = coordinator.getNavController();
                    if (navController != null) {
                        DialogNavigator.showAlert(navController, 2131296946, 2131296937);
                    }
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
