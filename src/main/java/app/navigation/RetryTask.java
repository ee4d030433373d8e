package app.navigation;

import app.dialogs.DialogNavigator;
import app.favourites.FavouriteActionsViewImpl;

import l2.n_2;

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
            default: {
                n_2 navController = ((FavouriteActionsViewImpl) object).getNavController();
                if (navController != null) {
                    navController.r();
                }
                break;
            }
            case 0: {
                n_2 navController = ((PlaceBookingCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296942, 2131296942);
                }
                break;
            }
        }
    }
}
