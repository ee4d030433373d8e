/*
 * Either shows the pairing alert through the booking coordinator's NavController (kind 0) or asks
 * the EditText inside a TextInputLayout to be laid out again (any other kind).
 */
package app.navigation;

import com.google.android.material.textfield.TextInputLayout;

import app.dialogs.DialogNavigator;

public final class LayoutRequestRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LayoutRequestRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.target;
                androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
                // The alert is skipped when no NavController is attached.
                if (navController != null) {
                    DialogNavigator.showAlert(navController, R.id.mainPairingFragment, 2131296940);
                }
                break;
            // Requires the TextInputLayout to already hold its EditText. requestLayout only
            // schedules a measure and layout pass; it does not run one synchronously.
            default:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                break;
        }
    }
}
