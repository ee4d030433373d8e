/*
 * Routes app screen changes by taking the activity currently in the foreground from
 * ActivityTracker and queuing each navigation on its UI thread, where findNavController resolves
 * that activity's NavigationController. Most members follow this same get-activity, runOnUiThread,
 * navigate pattern. The booking callbacks first clear or read BookingRepository and only then
 * queue navigation. The payment sheet is the one path handed to PaymentHandler instead of the
 * NavigationController.
 */
package app.navigation

import app.extensions.findNavController
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import booking.BookingRepository
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import androidx.navigation.NavController as NavigationController
import navigation.FlowNavigator
import payment.PaymentHandler
import favourites.FavouriteAddressState
import ui.NavigationLookup

class PairingCoordinatorImpl(
    private val activityProvider: ActivityTracker,
    private val bookingRepository: BookingRepository,
    @JvmField val paymentNavigator: FlowNavigator,
    private val paymentHandler: PaymentHandler
) : AppNavigator {

    /**
     * The event is not read, so every call opens payment authorization whatever state it carries.
     */
    override suspend fun handle(event: FavouriteAddressState) {
        // The lambda calls findNavController when it runs, so it looks up the current activity
        // again then rather than reusing this one; with no current activity at call time nothing
        // is queued.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToPaymentAuthorization())
        }
    }

    /**
     * clear is awaited before runOnUiThread is called, so the booking is already gone when the
     * navigate-up is queued.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        bookingRepository.clear()
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigateUp()
        }
    }

    override suspend fun onBookingConfirmed() {
        // Success with a bookingId opens on-route, success without one pops the back stack, and an
        // Error result leaves navigation untouched.
        when (val bookingDetailsResult = bookingRepository.getCurrentBooking()) {
            is Result.Success -> {
                val bookingDetails = bookingDetailsResult.data
                // runOnUiThread returns Unit, so the safe call yields non-null only when an
                // activity existed; let then returns and skips the pop below.
                if (bookingDetails.bookingId != null) {
                    // Only done when an activity was there to show the on-route screen
                    activityProvider.getCurrentActivity()?.runOnUiThread {
                        findNavController().navigate(TabDirections.actionTabsToOnRoute())
                    }?.let { return }
                }
                // Reached when bookingId is null, or when no activity was current for the on-route
                // step, in which case this pop also needs one.
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    findNavController().popBackStack()
                }
            }

            is Result.Error -> Unit
        }
    }

    /**
     * Opens the same on-route destination as onBookingConfirmed, but without checking the
     * repository for a booking.
     */
    override fun showBookingScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToOnRoute())
        }
    }

    override fun showPaymentScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToPaymentFlow())
        }
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigateUp()
        }
    }

    /**
     * Like the dismissal path, the booking is cleared before the screen change is queued.
     */
    override suspend fun onDismissFinalization() {
        bookingRepository.clear()
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToFlow())
        }
    }

    /**
     * No UI-thread hop here; params go straight to paymentHandler on the caller's thread.
     */
    override fun showPaymentSheet(params: FavouriteAddressState.EventData) {
        paymentHandler.handle(params)
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToFavourite(favourite))
        }
    }

    override fun showBookingDetails() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToBookingDetails())
        }
    }


    override fun showCancellation() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToCancellation())
        }
    }

    override fun showCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToCard(card))
        }
    }

    /**
     * Both nullable strings are passed through unchanged as navigation arguments.
     */
    override fun showError(title: String?, message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToError(title, message))
        }
    }

    override fun showProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToProgress())
        }
    }

    override fun showBookingSummary() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToBookingSummary())
        }
    }

    /**
     * Both values travel as navigation arguments to the pairing info destination.
     */
    override fun showPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToPairingInfo(pairingInfo, pairingIntentId))
        }
    }

    override fun showRetry() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToRetry())
        }
    }

    override fun showConfirmation() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            findNavController().navigate(TabDirections.actionTabsToConfirmation())
        }
    }

    // Navigation controller of the activity currently in the foreground
    fun findNavController(): NavigationController =
        NavigationLookup.findNavController(activityProvider.getCurrentActivity())

    // The same, or null while no activity with a nav host is in the foreground (the UI-thread tasks of this package)
    fun getNavController(): NavigationController? = activityProvider.getCurrentActivity().findNavController()
}
