/*
 * Runnable that wraps a pairing info value and a pairing intent id in PairingInfoArgs and hands
 * them, with a fixed id, to DialogNavigator.navigateWithArgs on the pairing coordinator's
 * controller.
 */
package app.navigation;

import com.belronex.core.domain.model.pairing.DomainPairingInfo;

import app.di.PairingInfoArgs;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class PairingInfoTask implements java.lang.Runnable {
    public final DomainPairingInfo pairingInfo;
    public final java.lang.String pairingIntentId;
    public final PairingCoordinatorImpl target;

    public PairingInfoTask(DomainPairingInfo domainPairingInfo, java.lang.String pairingIntentId, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.pairingInfo = domainPairingInfo;
        this.pairingIntentId = pairingIntentId;
        this.target = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainPairingInfo domainPairingInfo = this.pairingInfo;
        String pairingIntentId = this.pairingIntentId;
        // The args object is built before the controller is checked, so it is created even when a
        // null controller then skips navigation.
        PairingInfoArgs pairingInfoArgs = new PairingInfoArgs(domainPairingInfo, pairingIntentId);
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.navigateWithArgs(navController, 2131296911, pairingInfoArgs);
        }
    }
}
