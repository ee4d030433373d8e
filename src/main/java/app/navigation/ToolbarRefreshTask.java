/*
 * Runnable where kind 0 passes two fixed ids to DialogNavigator.showAlert for the booking
 * coordinator's controller, and any other kind calls showOverflowMenu on a Toolbar target.
 */
package app.navigation;

import androidx.appcompat.widget.Toolbar;

import app.dialogs.DialogNavigator;

import androidx.navigation.NavController;

public final class ToolbarRefreshTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public ToolbarRefreshTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            // Any kind but 0 lands here; the target must then be a Toolbar, and the boolean
            // showOverflowMenu returns is ignored.
            default:
                ((Toolbar) object).showOverflowMenu();
                break;
            case 0: {
                NavController navController = ((PlaceBookingCoordinator) object).getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296945, 2131296936);
                }
                break;
            }
        }
    }
}
