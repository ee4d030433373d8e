/*
 * Runnable with two moves: kind 0 passes two fixed ids to DialogNavigator.showAlert for the
 * booking coordinator, and any other kind calls navigateUp on a FavouriteActionsViewImpl's
 * controller.
 */
package app.navigation;

import app.dialogs.DialogNavigator;
import app.favourites.FavouriteActionsViewImpl;

import androidx.navigation.NavController;

import navigation.EventHandler;

public final class RetryTask implements java.lang.Runnable {
    public final int kind;
    public final EventHandler target;

    public RetryTask(EventHandler eventHandler, int kind) {
        this.kind = kind;
        this.target = eventHandler;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            // Every kind except 0 lands here, so the target must then be a
            // FavouriteActionsViewImpl or the cast throws ClassCastException; a null controller
            // skips navigateUp.
            default: {
                NavController navController = ((FavouriteActionsViewImpl) object).getNavController();
                if (navController != null) {
                    navController.navigateUp();
                }
                break;
            }
            case 0: {
                NavController navController = ((PlaceBookingCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296942, 2131296942);
                }
                break;
            }
        }
    }
}
