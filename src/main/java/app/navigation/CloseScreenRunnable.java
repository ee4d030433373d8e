/*
 * Closes the current screen in one of two ways, chosen by kind. Kind 0 pops one entry off the
 * booking coordinator's back stack. Any other value finishes the activity obtained from the screen
 * coordinator's activity provider.
 */
package app.navigation;

import android.app.Activity;

import navigation.EventHandler;
import app.screen.ScreenCoordinator;

public final class CloseScreenRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public CloseScreenRunnable(EventHandler eventHandler, int kind) {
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
                    navController.popBackStack();
                }
                break;
            default:
                // The provider is queried at run time, so the activity finished is the one current
                // then. A null result skips finish.
                Activity activity = ((ScreenCoordinator) this.owner).activityProvider.get();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
