/*
 * Navigates the booking coordinator's NavController to the notification destination, passing the
 * captured booking id under the "bookingId" key of a Bundle.
 */
package app.navigation;

public final class BookingDetailRunnable implements Runnable {
    public final String bookingId;
    public final PlaceBookingCoordinator owner;

    public BookingDetailRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl, String bookingId) {
        this.owner = placeBookingCoordinatorImpl;
        this.bookingId = bookingId;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        String bookingId = this.bookingId;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        // Without a NavController nothing is navigated and the id is discarded.
        if (navController != null) {
            navController.navigate(R.id.notificationFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("bookingId", bookingId)));
        }
    }
}
