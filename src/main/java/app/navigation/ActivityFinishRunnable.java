/*
 * Packs three deferred actions into one Runnable, selected by kind. Kind 0 passes two destination
 * ids to AlertHolder.showAlert on the booking coordinator's NavController. Kind 1 finishes
 * whatever activity the flow coordinator's provider returns at run time. Any other value runs a
 * pending Runnable held on a ComponentActivity helper and then clears it. The target must have the
 * type its kind expects, because run casts it without a check.
 */
package app.navigation;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.alert.AlertHolder;
import app.flow.FlowCoordinator;

public final class ActivityFinishRunnable implements Runnable {
    /**
     * Selects the branch in run. Only 0 and 1 are tested, so every other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActivityFinishRunnable(Object target, int kind) {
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
                    AlertHolder.showAlert(navController, R.id.emergencyFragment, R.id.defaultBookingFragment);
                }
                break;
            case 1:
                // A null activity turns this branch into a no-op.
                Activity activity = ((FlowCoordinator) this.target).activityProvider.get();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            default:
                // The stored Runnable runs once and its field is then set to null, so running this
                // object again does nothing. If the call throws, the field stays set.
                ComponentActivity.f_2 executor = (ComponentActivity.f_2) this.target;
                Runnable runnable = executor.e;
                if (runnable != null) {
                    runnable.run();
                    executor.e = null;
                    break;
                }
                break;
        }
    }
}
