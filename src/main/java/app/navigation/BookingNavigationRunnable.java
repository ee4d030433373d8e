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
        l2.n_2 navController = elnoViaCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.n(R.id.confirmationDismissFragment, H1.c_2.a(new Uh.o_2<>("bookingId", bookingId)));
        }
    }
}
