/*
 * Runnable picking one of three navigation moves by kind: 0 pops the pairing coordinator's back
 * stack, 1 passes two fixed ids to DialogNavigator.showAlert for the ElnoViaCoordinator, and any
 * other kind calls navigateUp on the history coordinator's controller. Each move is skipped when
 * its controller is null.
 */
package app.navigation;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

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
                NavController navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.navigateUp();
                }
                break;
            }
            case 1: {
                // The fully qualified class name is what hasFragment receives, so renaming or
                // moving that fragment class changes the looked-up value.
                String fragmentName = ElnoViaRatingFragment.class.getName();
                ElnoViaCoordinator coordinator = (ElnoViaCoordinator) object;
                // When hasFragment returns true for that name, the branch does nothing at all.
                if (!coordinator.hasFragment(fragmentName)) {
                    NavController navController = coordinator.getNavController();
                    if (navController != null) {
                        DialogNavigator.showAlert(navController, 2131296946, 2131296937);
                    }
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
