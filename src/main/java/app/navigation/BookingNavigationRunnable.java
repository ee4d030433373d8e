/*
 * Sends the ElnoVia coordinator's NavController to the confirmation-dismiss destination, carrying
 * the captured booking id in a Bundle under the "bookingId" key.
 */
package app.navigation;

public final class BookingNavigationRunnable implements Runnable {
    public final String bookingId;
    public final ElnoViaCoordinator owner;

    public BookingNavigationRunnable(ElnoViaCoordinator elnoViaCoordinatorImpl, String bookingId) {
        this.owner = elnoViaCoordinatorImpl;
        this.bookingId = bookingId;
    }

    @Override
    public final void run() {
        ElnoViaCoordinator elnoViaCoordinatorImpl = this.owner;
        String bookingId = this.bookingId;
        androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
        // When the coordinator has no NavController, the run ends without navigating.
        if (navController != null) {
            navController.navigate(R.id.confirmationDismissFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("bookingId", bookingId)));
        }
    }
}
