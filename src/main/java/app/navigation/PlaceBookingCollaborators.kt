package app.navigation

import booking.BookingRepository
import params.NavigationParams

// What PlaceBookingCoordinator is given besides the tree's repositories: only the members it calls.

/** Date and time helpers, given to PlaceBookingCoordinator, which reads nothing of them. */
interface DateTimeUtil

/** The ride's live-update notifications, given to PlaceBookingCoordinator, which reads nothing of them. */
interface NotificationLiveUpdatesManager

/** Opens the pairing flow (PlaceBookingCoordinator.goToPairing) and takes the back press when the offer screen closes. */
interface PairingNavigationHandler {
    suspend fun handle(params: NavigationParams?)
    fun handleOnBackPressed()
}

/** The home-screen widget's priorities: its ride tracking is turned on (PlaceBookingCoordinator.enableTracking). */
interface WidgetPriorityManager {
    val trackingController: TrackingController
}

/** Turns the widget's ride tracking on or off. */
interface TrackingController {
    fun setEnabled(enabled: Boolean)
}

/** Whether the current booking is locked: placed (it has an id), so no longer changed as a draft (cf. areCouponsAllowed). */
fun BookingRepository.checkLockBooking(): Boolean = !current?.bookingId.isNullOrEmpty()
