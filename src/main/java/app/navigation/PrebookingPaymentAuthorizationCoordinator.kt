/*
 * Reacts to FavouriteAddressState events: for PrebookingDetails it shows that booking through
 * HistoryCoordinatorImpl on the current activity's UI thread, and it ignores every other state.
 * Its three dependencies are public so PrebookingDetailsAction can navigate and show details
 * through them directly.
 */
package app.navigation

import app.booking.view.HistoryCoordinatorImpl
import app.lifecycle.tracking.ActivityTracker
import favourites.FavouriteAddressState
import navigation.EventHandler
import navigation.FlowNavigator

class PrebookingPaymentAuthorizationCoordinator(
    val activityHolder: ActivityTracker,
    val authorizationService: FlowNavigator,
    val prebookingDetails: HistoryCoordinatorImpl,
) : EventHandler {

    override suspend fun handle(navigation: FavouriteAddressState) {
        if (navigation != null && navigation is FavouriteAddressState.PrebookingDetails) {
            activityHolder.currentActivity?.runOnUiThread { prebookingDetails.showBooking(navigation.booking) }
        }
    }

    fun dismiss() {
        // Nothing is posted when no activity is tracked.
        activityHolder.currentActivity?.runOnUiThread(app.adapters.DismissRunnable(this, 1))
    }
}
