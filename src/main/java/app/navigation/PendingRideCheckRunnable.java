/*
 * Selects one of three coordinator actions by kind, casting the EventHandler owner to the
 * coordinator each kind expects. Kind 0 shows an alert on the ElnoVia coordinator, but only when
 * hasFragment is false for PendingElnoViaFragment's name. Kind 1 navigates up on the history
 * coordinator. Any other kind opens the main standby destination on the main coordinator.
 */
package app.navigation;

import app.dialogs.DialogNavigator;
import navigation.EventHandler;
import app.booking.view.HistoryCoordinatorImpl;
import app.main.MainCoordinator;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment;

public final class PendingRideCheckRunnable implements Runnable {
    public final int kind;
    public final EventHandler owner;

    public PendingRideCheckRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The key passed to hasFragment is the fragment's fully qualified class name, so
                // renaming or moving that class changes the key.
                String name = PendingElnoViaFragment.class.getName();
                ElnoViaCoordinator elnoViaCoordinatorImpl = (ElnoViaCoordinator) this.owner;
                // When hasFragment returns true for that name, the branch ends without touching
                // navigation. Only a false result leads on to the NavController lookup and the
                // alert.
                if (!elnoViaCoordinatorImpl.hasFragment(name)) {
                    androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
                    if (navController != null) {
                        DialogNavigator.showAlert(navController, R.id.infoBottomSheetModal, R.id.alertModalBottomSheetDialog);
                    }
                }
                break;
            case 1:
                HistoryCoordinatorImpl historyCoordinatorImpl = (HistoryCoordinatorImpl) this.owner;
                androidx.navigation.NavController navController2 = historyCoordinatorImpl.getNavController();
                if (navController2 != null) {
                    // The result of navigateUp is ignored. With nothing to go up to, it returns
                    // false and nothing changes.
                    navController2.navigateUp();
                }
                break;
            default:
                MainCoordinator mainCoordinator = (MainCoordinator) this.owner;
                androidx.navigation.NavController navController3 = mainCoordinator.getNavController();
                if (navController3 != null) {
                    // The null argument means the standby destination is opened without a Bundle.
                    navController3.navigate(R.id.mainStandbyFragment, null);
                }
                break;
        }
    }
}
