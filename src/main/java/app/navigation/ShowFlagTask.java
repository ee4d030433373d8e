/*
 * Pops the pairing coordinator's back stack including the fixed destination itself, since
 * inclusive is true, so the stack ends below it; skipped when the controller is null.
 */
package app.navigation;

import androidx.navigation.NavController;

public final class ShowFlagTask implements java.lang.Runnable {
    public final PairingCoordinatorImpl target;

    public ShowFlagTask(PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.target = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        NavController navController = this.target.getNavController();
        if (navController != null) {
            navController.popBackStack(2131296914, true);
        }
    }
}
