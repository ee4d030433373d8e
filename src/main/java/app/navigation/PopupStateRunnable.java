/*
 * Runs one of three actions by kind. Kind 0 passes two destination ids to AlertHolder.showAlert on
 * the booking coordinator's NavController. Kind 1 makes a call through a Sentry Android object
 * held in target. Any other value syncs a dropdown delegate with whether its popup is currently
 * showing.
 */
package app.navigation;

import app.alert.AlertHolder;

public final class PopupStateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PopupStateRunnable(Object target, int kind) {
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
                    AlertHolder.showAlert(navController, 2131296824, R.id.warningFragment);
                }
                break;
            case 1:
                ((io.sentry.android.core.e_2) this.target).a.a.e();
                break;
            default:
                j5.p_2 dropdownDelegate = (j5.p_2) this.target;
                // The popup state is read once, so t and m receive the same value. t is called
                // before m is assigned, so during t, m still holds the earlier state.
                boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isPopupShowing);
                dropdownDelegate.m = isPopupShowing;
                break;
        }
    }
}
