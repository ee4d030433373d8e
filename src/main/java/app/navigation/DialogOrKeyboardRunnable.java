/*
 * Either shows an alert through the booking coordinator's NavController (kind 0) or asks the input
 * method manager to show the soft keyboard for a view (any other kind). On the keyboard path the
 * target must be a View, and the service is read from that view's own context.
 */
package app.navigation;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialogs.DialogNavigator;

public final class DialogOrKeyboardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogOrKeyboardRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.target;
                androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
                if (navController != null) {
                    DialogNavigator.showAlert(navController, 2131296922, 2131296920);
                }
                break;
            default:
                View focusField = (View) this.target;
                // The flag value 1 is InputMethodManager.SHOW_IMPLICIT. The boolean returned by
                // showSoftInput is not checked.
                androidx.core.content.ContextCompat.getSystemService(focusField.getContext(), InputMethodManager.class).showSoftInput(focusField, 1);
                break;
        }
    }
}
