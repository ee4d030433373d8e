package app.navigation;

public final class BookingIdNavigationRunnable implements Runnable {
    public final String bookingId;
    public final ElnoViaCoordinator owner;

    public BookingIdNavigationRunnable(ElnoViaCoordinator elnoViaCoordinatorImpl, String bookingId) {
        this.owner = elnoViaCoordinatorImpl;
        this.bookingId = bookingId;
    }

    @Override
    public final void run() {
        ElnoViaCoordinator elnoViaCoordinatorImpl = this.owner;
        String bookingId = this.bookingId;
        l2.n_2 navController = elnoViaCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.n(R.id.dispatchContinueFragment, H1.c_2.a(new Uh.o_2<>("bookingId", bookingId)));
        }
    }
}
