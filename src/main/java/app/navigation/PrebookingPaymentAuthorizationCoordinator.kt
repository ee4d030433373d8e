package app.navigation

import app.booking.view.HistoryCoordinatorImpl

class PrebookingPaymentAuthorizationCoordinator(
    private val activityHolder: ActivityTracker,
    val authorizationService: FlowNavigator,
    val prebookingDetails: HistoryCoordinatorImpl,
) : EventHandler {

    override suspend fun handle(navigation: FavouriteAddressState?) {
        if (navigation != null && navigation is FavouriteAddressState.PrebookingDetails) {
            activityHolder.currentActivity?.runOnUiThread { prebookingDetails.showBooking(navigation.booking) }
        }
    }

    fun dismiss() {
        activityHolder.currentActivity?.runOnUiThread { }
    }
}
