package app.navigation;

import android.os.Bundle;

import l2.n_2;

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
        if (string != null) {
            n_2 navController = this.target.getNavController();
            if (navController != null) {
                Bundle bundle = new Bundle();
                bundle.putString("bookingId", string);
                navController.n(2131296782, bundle);
            }
        }
    }
}
