/*
 * Runs one of three navigation actions on an EventHandler, chosen by kind, by casting the handler
 * to the coordinator type that kind expects. Kind 0 pops the top entry from a
 * PairingCoordinatorImpl's back stack. Kind 1 hands the controller and two fixed ids to
 * SnackbarHelper.showSnackbar unless a DriverNotFoundFragment is present. Any other kind pops a
 * HistoryCoordinatorImpl's stack back to a fixed id.
 */
package app.navigation;

import androidx.navigation.NavController;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import app.booking.view.HistoryCoordinatorImpl;
import helpers.SnackbarHelper;
import navigation.EventHandler;

public final class FragmentActionRunnable implements Runnable {
    public final int kind;

    public final EventHandler target;

    /**
     * Takes target first and kind second, the reverse of FavouriteActionRunnable's order. A
     * handler that is not the type kind expects makes run throw ClassCastException.
     */
    public FragmentActionRunnable(EventHandler target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventHandler pairingHandler = this.target;
                PairingCoordinatorImpl pairingCoordinatorImpl = (PairingCoordinatorImpl) pairingHandler;
                NavController findNavController = pairingCoordinatorImpl.findNavController();
                if (findNavController != null) {
                    findNavController.popBackStack();
                    return;
                }
                return;
            case 1:
                EventHandler rideHandler = this.target;
                String name = DriverNotFoundFragment.class.getName();
                // Nothing runs while hasFragment reports DriverNotFoundFragment's class name, and
                // also when no NavController exists.
                if (!((ElnoViaCoordinator) rideHandler).hasFragment(name)) {
                    NavController navHost = ((ElnoViaCoordinator) rideHandler).getNavController();
                    if (navHost != null) {
                        SnackbarHelper.showSnackbar(navHost, 2131296950, 2131296941);
                        return;
                    }
                    return;
                }
                return;
            default:
                EventHandler historyHandler = this.target;
                NavController navController = ((HistoryCoordinatorImpl) historyHandler).getNavController();
                if (navController != null) {
                    // Passing false for inclusive keeps the destination with that id on the stack
                    // and removes only the entries above it.
                    navController.popBackStack(2131296872, false);
                    return;
                }
                return;
        }
    }
}
