package app.di5

import app.navigation.ElnoViaCoordinator
import app.navigation.FavouriteActionRunnable

/**
 * Opens the tip screen after the ride in the booking sheet, unless it is shown: ElnoViaCoordinator's step, the first
 * commit's FavouriteActionRunnable (its ride case: tipPostTripFragment with the booking's id), on the UI thread.
 */
class TipDao(private val coordinator: ElnoViaCoordinator) {
    fun openIxneVik(bookingId: String) {
        coordinator.activityProvider.getCurrentActivity()?.runOnUiThread(FavouriteActionRunnable(1, coordinator, bookingId))
    }
}
