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
        l2.n_2 navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            navController.n(R.id.notificationFragment, H1.c_2.a(new Uh.o_2<>("bookingId", bookingId)));
        }
    }
}
