package app.navigation;

import navigation.EventHandler;
import app.screen.ScreenCoordinator;

public final class CloseOrNavigateRunnable implements Runnable {
    public final int kind;
    public final EventHandler owner;

    public CloseOrNavigateRunnable(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.owner = eventHandler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.owner;
                l2.n_2 navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.s();
                }
                break;
            default:
                ScreenCoordinator screenCoordinator = (ScreenCoordinator) this.owner;
                l2.n_2 navController2 = screenCoordinator.getNavController();
                if (navController2 != null) {
                    navController2.n(R.id.permissionDialogFragment, null);
                }
                break;
        }
    }
}
