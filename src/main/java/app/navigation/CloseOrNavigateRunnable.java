/*
 * Runs one of two navigation steps depending on kind. Kind 0 pops the top entry off the booking
 * coordinator's back stack. Any other value opens the permission dialog destination through a
 * screen coordinator. The owner is declared as EventHandler but is cast to the concrete
 * coordinator for the chosen kind.
 */
package app.navigation;

import navigation.EventHandler;
import app.screen.ScreenCoordinator;

public final class CloseOrNavigateRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public CloseOrNavigateRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.owner;
                androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    // The boolean result of popBackStack is ignored, so an empty back stack goes
                    // unreported.
                    navController.popBackStack();
                }
                break;
            default:
                ScreenCoordinator screenCoordinator = (ScreenCoordinator) this.owner;
                androidx.navigation.NavController navController2 = screenCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.navigate(R.id.permissionDialogFragment, null);
                }
                break;
        }
    }
}
