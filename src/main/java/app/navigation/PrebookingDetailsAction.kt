/*
 * Sends the flow to the prebooking payment-authorization destination, waits, then gives the
 * booking to the history coordinator twice: once as a PrebookingDetails state and once as a direct
 * showBooking call.
 */
package app.navigation

import app.flows.OnboardingDestinations
import booking.BookingDetails
import favourites.FavouriteAddressState
import kotlinx.coroutines.delay

class PrebookingDetailsAction(
    private val coordinator: PrebookingPaymentAuthorizationCoordinator,
    private val booking: BookingDetails,
) {
    suspend operator fun invoke() {
        coordinator.authorizationService.navigate(OnboardingDestinations.PREBOOKING_PAYMENT_AUTHORIZATION, null)
        // Suspends for 1000 ms without blocking the thread; if the calling coroutine is cancelled
        // here, neither of the following calls runs.
        delay(1000)
        coordinator.prebookingDetails.handle(FavouriteAddressState.PrebookingDetails(booking))
        coordinator.prebookingDetails.showBooking(booking)
    }
}
