/*
 * On run, passes the pairing coordinator's NavController with two fixed ids to
 * DialogNavigator.showAlert; when getNavController returns null the task ends without any effect.
 */
package app.navigation;

import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ShowErrorTask implements java.lang.Runnable {
    public final PairingCoordinatorImpl target;

    public ShowErrorTask(PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.target = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296912, 2131296907);
        }
    }
}
