/*
 * Chooses by kind between two actions. Kind 0 shows an alert from the passenger no-show
 * destination on the booking coordinator. Any other kind unwinds the flow coordinator's back stack
 * down to the progress group. The owner is declared as EventHandler and is cast to the coordinator
 * for the chosen branch.
 */
package app.navigation;

import app.dialogs.DialogNavigator;
import navigation.EventHandler;
import app.flow.FlowCoordinator;

public final class ToggleProgressRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ToggleProgressRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator coordinator = (PlaceBookingCoordinator) this.owner;
                androidx.navigation.NavController navController = coordinator.getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, R.id.onPassengerNoShowFragment, R.id.alertModalBottomSheetDialog);
                }
                break;
            default:
                FlowCoordinator flowCoordinator = (FlowCoordinator) this.owner;
                androidx.navigation.NavController navController2 = flowCoordinator.getNavController();
                if (navController2 != null) {
                    // With inclusive set to false, the groupProgress entry stays and everything
                    // above it is removed; for example, a stack of groupProgress, A, B becomes
                    // groupProgress alone. If groupProgress is absent, the stack is left
                    // unchanged.
                    navController2.popBackStack(R.id.groupProgress, false);
                }
                break;
        }
    }
}
