/*
 * Runnable that packs its two strings, in constructor order, into BookingPaymentAuthorizationArgs
 * and passes that object to NavController.navigate on the booking coordinator's controller.
 */
package app.navigation;

import app.di.BookingPaymentAuthorizationArgs;

import androidx.navigation.NavController;

public final class PostStringPairTask implements java.lang.Runnable {
    public final java.lang.String firstValue;
    public final java.lang.String secondValue;
    public final PlaceBookingCoordinator target;

    public PostStringPairTask(java.lang.String firstValue, java.lang.String secondValue, PlaceBookingCoordinator placeBookingCoordinator) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.target = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        // firstValue becomes the first and secondValue the second constructor argument; both are
        // strings, so a swap at the call site would compile without complaint.
        BookingPaymentAuthorizationArgs authorizationArgs = new BookingPaymentAuthorizationArgs(this.firstValue, this.secondValue);
        NavController navController = this.target.getNavController();
        if (navController != null) {
            navController.navigate(authorizationArgs);
        }
    }
}
