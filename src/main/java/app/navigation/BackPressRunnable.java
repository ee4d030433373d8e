/*
 * Replays a back press on the activity that the booking coordinator's tracker reports as current
 * when run executes, not when the runnable was created.
 */
package app.navigation;

import androidx.activity.ComponentActivity;

public final class BackPressRunnable implements Runnable {
    public final PlaceBookingCoordinator owner;

    public BackPressRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        android.app.Activity activity = placeBookingCoordinatorImpl.getActivityTracker().getCurrentActivity();
        // With no current activity, the press is dropped silently.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
