/*
 * Runs one of three navigation actions on an EventHandler, chosen by kind. Kind 0 pops a
 * PairingCoordinatorImpl's back stack and then sends its paymentNavigator to
 * OnboardingDestinations.flowDestination. Kind 1 pops an ElnoViaCoordinator's stack to a fixed id
 * and then navigates to another fixed id. Other kinds pop a HistoryCoordinatorImpl's stack once.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.booking.view.HistoryCoordinatorImpl;
import navigation.EventHandler;
import onboarding.OnboardingDestinations;

public final class ViewActionRunnable implements Runnable {
    public final int kind;

    public final EventHandler target;

    public ViewActionRunnable(EventHandler target, int kind) {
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
                }
                // Runs even when no NavController was found, so this step does not depend on the
                // pop.
                pairingCoordinatorImpl.paymentNavigator.navigate(OnboardingDestinations.flowDestination, null);
                return;
            case 1:
                EventHandler rideHandler = this.target;
                ElnoViaCoordinator elnoViaCoordinator = (ElnoViaCoordinator) rideHandler;
                NavController navHost = elnoViaCoordinator.getNavController();
                if (navHost != null) {
                    // Popping to the fixed id first means the navigate below lands on top of that
                    // entry rather than on whatever was shown.
                    navHost.popBackStack(2131296825, false);
                }
                // The controller is fetched again, and each null check stands alone, so either
                // step can run while the other is skipped.
                NavController navHost2 = elnoViaCoordinator.getNavController();
                if (navHost2 != null) {
                    // An empty Bundle is passed, so the destination receives no arguments.
                    navHost2.navigate(2131296793, new Bundle());
                    return;
                }
                return;
            default:
                EventHandler historyHandler = this.target;
                NavController navController = ((HistoryCoordinatorImpl) historyHandler).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
        }
    }
}
