/*
 * Deferred step that navigates the booking coordinator's controller to a fixed id, passing the
 * booking id in a Bundle under the "bookingId" key.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class BookingIdNotifyTask implements java.lang.Runnable {
    public final java.lang.String bookingId;
    public final PlaceBookingCoordinator target;

    public BookingIdNotifyTask(PlaceBookingCoordinator placeBookingCoordinator, java.lang.String bookingId) {
        this.bookingId = bookingId;
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        String string = this.bookingId;
        // A null booking id skips navigation entirely, as does a null controller; neither case
        // reports anything.
        if (string != null) {
            NavController navController = this.target.getNavController();
            if (navController != null) {
                Bundle bundle = new Bundle();
                bundle.putString("bookingId", string);
                navController.navigate(2131296782, bundle);
            }
        }
    }
}
