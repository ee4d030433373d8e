/*
 * Runnable that builds UserPairArgs from the workflow id and payment link, in that order, and
 * passes it with a fixed id to DialogNavigator.navigateWithArgs on the pairing coordinator's
 * controller.
 */
package app.navigation;

import app.di.UserPairArgs;
import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ShowUserPairTask implements java.lang.Runnable {
    public final java.lang.String paymentLink;
    public final PairingCoordinatorImpl target;
    public final java.lang.String workflowId;

    public ShowUserPairTask(java.lang.String workflowId, java.lang.String paymentLink, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.workflowId = workflowId;
        this.paymentLink = paymentLink;
        this.target = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        // The args are built before the controller check, so they exist even when a null
        // controller skips the call.
        UserPairArgs userPairArgs = new UserPairArgs(this.workflowId, this.paymentLink);
        NavController navController = this.target.getNavController();
        if (navController != null) {
            DialogNavigator.navigateWithArgs(navController, 2131296915, userPairArgs);
        }
    }
}
