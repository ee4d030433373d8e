package app.navigation

/**
 * Where the prebooking payment authorization goes once paid: the prebooking's details. The first commit's
 * PrebookingPaymentAuthorizationCoordinator (on the history's coordinator, out of the build) has no such step.
 */
fun interface PrebookingPaymentAuthorizationNavigator {
    fun navigateToBookingDetails()
}
