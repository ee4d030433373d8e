package app.navigation;

import app.alert.AlertHolder;

public final class AlertRunnable implements Runnable {
    public final PlaceBookingCoordinator owner;

    public AlertRunnable(PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
        if (navController != null) {
            AlertHolder.showAlert(navController, R.id.dateTimePickerFragment, R.id.accessibilityFragment);
        }
    }
}
