/*
 * Drives the booking history screen by turning each coordinator call into either UI work on the
 * current activity or a suspend call to a repository, picker, factory or navigator. Most methods
 * wrap this coordinator in a runnable and hand it to the activity from ActivityTracker via
 * runOnUiThread. If no activity is current, the call does nothing. Favourite and date-selector
 * events skip the UI thread and go straight to their controllers. After a prebooking update, the
 * current booking is fetched and its trip phase decides between a ride check and saving the
 * booking then navigating.
 */
package app.booking.view

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.booking.view.HistoryBookingRepository as BookingRepository
import app.booking.state.BookingStateHolder
import navigation.CalendarEventIntentFactory
import checks.RideCheckTask
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import app.adapters.DismissRunnable
import controllers.BookingPricingController
import controllers.FavouritesController
import favourites.FavouriteAddressState
import app.navigation4.NavigationLauncher
import navgraph.NavDestinationTask
import app.result2.Outcome
import app.result2.Result
import app.pairing.service.PairingService
import calendar.ItemSelection
import app.lifecycle.tracking.ActivityTracker
import booking.BookingDetails
import booking.TripPhase
import ui.BookingInfoRunnable
import ui.ClearStateRunnable
import ui.CloseRunnable
import app.navigation.DateTimePicker
import ui.HideBookingDetailsRunnable
import ui.HideKeyboardRunnable
import ui.HideProgressRunnable
import ui.NavigateBackRunnable
import ui.NoNetworkRunnable
import ui.PairingTitleRunnable
import ui.PaymentSuccessRunnable
import ui.PricingDetailsRunnable
import ui.RefreshRunnable
import ui.ReloadRunnable
import ui.RetryRunnable
import ui.SelectedFareRunnable
import ui.ShowErrorMessageRunnable
import ui.ShowErrorRunnable
import ui.ShowLoaderRunnable
import ui.ShowMessageRunnable
import ui.ShowProgressRunnable
import ui.UpdateFailedRunnable
import java.time.ZonedDateTime

/**
 * Holds no mutable state of its own, so every UI action depends on whatever activity the tracker
 * returns at the moment of the call.
 */
class HistoryCoordinatorImpl(
    private val activityProvider: ActivityTracker,
    private val bookingRepository: BookingRepository,
    private val fleetRepository: PairingService,
    private val navigator: NavigationLauncher,
    private val bookingUseCase: BookingStateHolder,
    private val favouritesController: FavouritesController,
    private val bookingPricingController: BookingPricingController,
    private val eventMapper: CalendarEventIntentFactory,
    private val timeSlotProvider: DateTimePicker,
) : HistoryCoordinator {

    override fun hideBookingDetails() {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise. The safe call drops the request when there is no current activity.
        activityProvider.getCurrentActivity()?.runOnUiThread(HideBookingDetailsRunnable(this, 1))
    }

    override fun showError() {
        // Unlike its neighbours, this runnable receives the activity itself rather than the
        // coordinator.
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread(ShowErrorRunnable(activity, 2))
        }
    }

    override fun showErrorMessage(message: String?) {
        // A null message is passed through unchanged to the runnable.
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowErrorMessageRunnable(2, this, message))
    }

    override fun hideProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(HideProgressRunnable(this, 2))
    }

    override fun showProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowProgressRunnable(this, 1))
    }

    override fun getBookingInfo() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingInfoRunnable(this, 2))
    }

    override fun showBooking(booking: BookingDetails) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowBookingRunnable(booking, this))
    }

    /**
     * Every step is nullable. A current activity that is not a FragmentActivity, or a missing
     * nav_host_fragment, yields null rather than an exception.
     */
    fun getNavController(): NavHostController? {
        val fragmentManager = (activityProvider.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        val navHostFragment = fragmentManager?.findFragmentById(
            R.id.nav_host_fragment
        ) as? NavHostFragment
        return navHostFragment?.navController as NavHostController?
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigateBackRunnable(this, 1))
    }

    override fun showPricingDetails() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PricingDetailsRunnable(this, 2))
    }

    override fun showPaymentSuccess() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PaymentSuccessRunnable(this, 2))
    }

    override fun updateBooking(booking: BookingDetails) {
        activityProvider.getCurrentActivity()?.runOnUiThread(UpdateBookingRunnable(booking, this))
    }

    override fun bindFavourites(params: FavouriteAddressState.EventData) {
        // Runs on the caller's thread and needs no current activity, unlike the runnable-based
        // methods.
        this.favouritesController.bind(params)
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowFavouriteRunnable(favourite, this))
    }

    /**
     * The picker's Result is returned as is, so a failure from pickTime reaches the caller
     * unchanged.
     */
    override suspend fun convertTime(time: java.time.ZonedDateTime): Result<java.time.ZonedDateTime> =
        timeSlotProvider.pickTime(time)

    /**
     * Both bounds go to pickDate, and the single picked date it returns becomes this method's
     * result.
     */
    override suspend fun validateTimeRange(
        start: java.time.ZonedDateTime,
        end: java.time.ZonedDateTime
    ): Result<java.time.ZonedDateTime> = timeSlotProvider.pickDate(start, end)

    override fun hideKeyboard() {
        activityProvider.getCurrentActivity()?.runOnUiThread(HideKeyboardRunnable(this, 2))
    }

    override fun refresh() {
        activityProvider.getCurrentActivity()?.runOnUiThread(RefreshRunnable(this, 2))
    }

    override fun dismiss() {
        activityProvider.getCurrentActivity()?.runOnUiThread(CloseRunnable(this, 2))
    }

    override fun onRetry() {
        activityProvider.getCurrentActivity()?.runOnUiThread(RetryRunnable(this, 2))
    }

    override fun showNoNetwork() {
        activityProvider.getCurrentActivity()?.runOnUiThread(NoNetworkRunnable(this, 2))
    }

    override fun getSelectedFare() {
        activityProvider.getCurrentActivity()?.runOnUiThread(SelectedFareRunnable(this, 1))
    }

    override fun showMessage(id: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowMessageRunnable(1, id, this))
    }

    override fun hideMessage() {
        activityProvider.getCurrentActivity()?.runOnUiThread(HideMessageRunnable(this))
    }

    override suspend fun onBackFromEditPrebooking() {
        // Both suspend calls finish before the dismiss runnable is posted. The return value of
        // getPairingState is ignored, so only its side effects matter here.
        bookingRepository.refreshBookings()
        fleetRepository.getPairingState()
        activityProvider.getCurrentActivity()?.runOnUiThread(DismissRunnable(this, 2))
    }

    override fun clearState() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ClearStateRunnable(this, 2))
    }

    override fun reload() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ReloadRunnable(this, 1))
    }

    /**
     * Synchronous pass-through: the factory's Outcome is returned without touching the UI thread.
     */
    override fun resolveAction(event: ItemSelection): Outcome =
        eventMapper.createCalendarEventIntent(event)

    override fun showLoader() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowLoaderRunnable(this, 1))
    }

    override fun showPricing(pricing: DomainBookingPricing) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowPricingRunnable(0, pricing, this))
    }

    override fun showDateSelector(params: FavouriteAddressState.DateSelectorEvent) {
        // Like bindFavourites, this delegates on the caller's thread with no activity lookup.
        this.bookingPricingController.select(params)
    }

    override suspend fun handle(event: FavouriteAddressState) {
        // The event argument is not read. Without a nav controller nothing is inflated or posted,
        // and inflation happens on the calling coroutine's thread before the task is posted.
        getNavController()?.navInflater?.let { navInflater ->
            // navigation graph resource id
            val navGraph = navInflater.inflate(2131755011)
            activityProvider.getCurrentActivity()?.runOnUiThread(NavDestinationTask(this, navGraph, 1))
        }
    }

    override suspend fun goToElnoVia(result: BookingDetails) {
        // The full booking is stored before navigation, while the navigation event itself carries
        // only result.id.
        bookingUseCase.currentBookingRepository.save(result)
        navigator.navigate(FavouriteAddressState.OpenElnoVia(result.id))
    }

    override suspend fun onPreBookingUpdateSucceeded() {
        // Only Result.Success is examined. Any other Result posts UpdateFailedRunnable instead.
        when (val result = bookingRepository.fetchCurrent()) {
            is Result.Success -> {
                val booking = result.data
                // Upcoming bookings are not tracked yet
                if (booking.tripPhase == TripPhase.UPCOMING_BOOKING) {
                    activityProvider.getCurrentActivity()?.runOnUiThread(RideCheckTask(this, 2))
                } else {
                    goToElnoVia(booking)
                }
            }

            else -> {
                activityProvider.getCurrentActivity()?.runOnUiThread(UpdateFailedRunnable(this, 1))
            }
        }
    }

    override fun setPairingTitle(fleetId: String) {
        // The fleet id goes to the runnable as given, with no lookup or validation here.
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingTitleRunnable(fleetId, this))
    }
}
