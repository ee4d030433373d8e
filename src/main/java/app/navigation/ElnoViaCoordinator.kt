/*
 * Implements the AddressNavigator operations against whatever activity the tracker reports as
 * current. UI work is posted to that activity's UI thread, ride fields are read from or written to
 * the held booking, and the server's booking is fetched to decide which tracking step to show.
 * Most methods first look up the current activity and silently do nothing when there is none. Date
 * and time choices are delegated to DateTimePicker. Ending a ride clears the held booking,
 * dismisses the tip sheet, and then pops the navigation stack or, if that fails, restores the
 * launch screen.
 */
package app.navigation

import android.content.Intent
import androidx.core.content.ContextCompat
import app.R
import app.booking5.BookingHolder
import app.extensions.findNavController
import app.lifecycle.tracking.ActivityTracker
import app.result2.Outcome
import app.result2.Outcome.ErrorOutcome
import app.result2.Result
import app.result2.Result.Error
import app.result2.Result.Success
import favourites.FavouriteAddressState
import app.bookingmodel.DriverWaitType as DriverAssignment
import booking.TripPhase
import usecase.DefaultBookingDetailsFetcher
import configuration.CurrencyRepository
import errors.ApiError
import analytics.TrackAnalyticsEventUseCase
import app.status.isBookingEnded
import app.status.isBookingUnavailable
import navigation.AddressNavigator
import domain.customfields.withValue
import fieldpolicy.CustomFieldsPolicy
import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

class ElnoViaCoordinator(
    val activityProvider: ActivityTracker,
    private val rideRepository: BookingHolder,
    private val driverRepository: DefaultBookingDetailsFetcher,
    private val supportCaller: PhoneDialer,
    private val appRouter: NavigationHolder,
    private val analytics: TrackAnalyticsEventUseCase,
    private val dateTimePicker: DateTimePicker,
    private val supportCallUseCase: CurrencyRepository
) : AddressNavigator {

    override fun showMessage(title: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showDialog(title) }
    }

    /**
     * Looks only at the children of the first top-level fragment and compares fully qualified
     * class names. It returns false when there is no activity or no top-level fragment, and a null
     * name never matches.
     */
    fun hasFragment(name: String?): Boolean {
        val mainActivity = activityProvider.getCurrentActivity() ?: return false
        val fragment = mainActivity.supportFragmentManager.fragments.firstOrNull() ?: return false
        return fragment.childFragmentManager.fragments.any { it.javaClass.name == name }
    }

    fun getNavHost() =
        activityProvider.getCurrentActivity().findNavController()

    fun getNavController() = getNavHost()

    /**
     * Without an activity the held ride is left as it is. With one, the ride is cleared before
     * navigating.
     */
    override suspend fun goToStore() {
        val activity = activityProvider.getCurrentActivity() ?: return
        rideRepository.clear()
        appRouter.goToStore(activity)
    }

    /**
     * Both calls run on the UI thread, and showUnavailable posts again from there.
     * Activity.runOnUiThread runs immediately when already on that thread, so the unavailable
     * state is shown before the notice.
     */
    override fun showNoDriver() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            showUnavailable()
            showDriverUnavailableNotice()
        }
    }

    override fun showStatusText(driverStatusText: String) {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread { showTrackingStatus(driverStatusText) }
    }

    override fun showCancelled() {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread { showDriverCancelledNotice() }
    }

    override fun showError(message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showDialog(message) }
    }

    fun showInfo(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showInfoDialog(message) }
    }

    /**
     * Dials without checking for a current activity, unlike callSupport.
     */
    override fun callDriver(driverPhoneNumber: String) =
        supportCaller.dialPhoneNumber(driverPhoneNumber)

    override fun showLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showTrackingLoading() }
    }

    override fun hideLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread { hideTrackingLoading() }
    }

    override fun showToast(text: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showSnackbar(text) }
    }

    override fun showRetry() {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread { showTrackingLoadingRetry() }
    }

    fun showUnavailable() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showBookingUnavailable() }
    }

    override fun showDriverWait() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showLookingForDriver() }
    }

    fun showDriverDelayed() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showDriverDelayedNotice() }
    }

    fun showElnoVia() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showElnoViaScreen() }
    }

    /**
     * A fetch Error changes nothing on screen. Expired bookings and expired queues go straight to
     * the driver-unavailable notice. For the other phases the checks run in order and the first
     * match wins, so a booking that is both unavailable and ended shows the unavailable state.
     */
    override suspend fun updateElnoViaStep() {
        val ride = driverRepository.getBooking()
        when (ride) {
            is Success -> {
                val details = ride.data
                when (details.phase) {
                    TripPhase.BOOKING_EXPIRED,
                    TripPhase.QUEUE_EXPIRED -> {
                        activityProvider.getCurrentActivity()
                            ?.runOnUiThread { showDriverUnavailableNotice() }
                    }
                    else -> {
                        when {
                            // Not wrapped in runOnUiThread here because showUnavailable posts to
                            // the UI thread itself.
                            isBookingUnavailable(details) -> showUnavailable()
                            isBookingEnded(
                                details
                            ) -> clearSearch()
                            details.phase == TripPhase.ASSIGNING_DRIVER -> {
                                // A null assignment is handled the same way as either wait length.
                                when (details.assignment) {
                                    // every wait length shows the looking-for-driver state
                                    DriverAssignment.ASSIGNING_DRIVER_LONG_WAIT,
                                    DriverAssignment.ASSIGNING_DRIVER_SHORT_WAIT,
                                    null -> showDriverWait()
                                }
                            }
                            details.phase in driverAssignedPhases -> activityProvider.getCurrentActivity()
                                ?.runOnUiThread { goToDriverDetails() }
                            // nothing to do
                            else -> Unit
                        }
                    }
                }
            }
            is Error -> Unit
        }
    }

    override suspend fun pickDate(start: ZonedDateTime): Result<ZonedDateTime> =
        dateTimePicker.pickTime(start)

    /**
     * The dialog opens on min, but the earliest selectable day is always today and the last is
     * max.
     */
    override suspend fun pickDateRange(
        min: ZonedDateTime,
        max: ZonedDateTime
    ): Result<ZonedDateTime> =
        dateTimePicker.pickDate(min, max)

    override fun showDialog(
        title: String,
        message: String
    ) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showAlertDialog(title, message) }
    }

    override fun openUrl(url: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread { launchUrl(url) }
    }

    override suspend fun handle(
        state: FavouriteAddressState
    ) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            showPendingRideWarning()
        }
    }

    /**
     * The tip sheet is dismissed before the pop. Navigation runs on the UI thread and only when an
     * activity exists, while the ride is cleared regardless.
     */
    override suspend fun end() {
        rideRepository.clear()
        onSetTipDismissed() // the ride's tip sheet (over the booking screen, outside the sheet's graph that the pop below clears) goes with the ride
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // If popEnd reports that it could not go back, the launch screen is restored instead.
            if (!appRouter.popEnd(getNavHost())) restoreLaunchScreen(true)
        }
    }

    /**
     * Every missing step leads to ErrorOutcome: no support contact, a null or blank number such as
     * "  ", no current activity, or a null dial result. Otherwise the dialler's own outcome is
     * returned.
     */
    override suspend fun callSupport(): Outcome =
        supportCallUseCase.getSupportContact()
            ?.phoneNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { phoneNumber ->
                activityProvider.getCurrentActivity()
                    ?.let { supportCaller.dialPhoneNumber(phoneNumber) }
            }
            ?: ErrorOutcome(ApiError("Failed to call support"))

    /**
     * Share tracking link through external apps
     */
    override fun shareTrackingLink(
        url: String,
        fleetName: String
    ) {
        // The fleet name fills the format argument of the share string. That text is sent only as
        // the subject, while the message body is the bare URL, which also serves as the chooser
        // title.
        activityProvider.getCurrentActivity()?.let { activity ->
            val text = activity.applicationContext.getString(R.string.share_tracking_url_text)
                .format(fleetName)
            val subject = text

            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, url)
            ContextCompat.startActivity(activity, shareIntent, null)
        }
    }

    override suspend fun finish() {
        end()
    }

    /** The held ride without its addresses (pickup, stops, destination). */
    override fun clearAddresses() {
        // Does nothing when no ride is held; otherwise all three address fields are nulled on the
        // held object.
        rideRepository.inner.current?.apply {
            pickup = null
            stops = null
            destination = null
        }
    }

    /** The ride's addresses as the server has them now: pickup, stops, destination. */
    override suspend fun loadAddresses(): List<DomainAddress> =
        when (val ride = driverRepository.getBooking()) {
            is Success -> ride.data.addresses()
            is Error -> emptyList()
        }

    /** The held ride's address with [id], if it has one. */
    override fun findAddress(id: String): DomainAddress? =
        rideRepository.inner.current?.addresses()?.firstOrNull { it.id == id }

    /** The ride's pickup, once the server gave the ride. */
    override suspend fun awaitAddress(): DomainAddress? =
        (driverRepository.getBooking() as? Success)?.data?.pickup

    /** The held ride's token (the rating screen sends it with the rating). */
    override fun onTokenReceived(token: String) {
        // Ignored when no ride is held.
        rideRepository.inner.current?.token = token
    }

    /** The booking [bookingId] was cancelled: the ride ends, the booking sheet back at its start. */
    override suspend fun bookingCancelled(bookingId: String) {
        end()
    }

    /** The address screen on top closes: back one step. */
    override fun dismissAddress() {
        // Navigates up on the UI thread; when getNavHost yields null, nothing happens.
        activityProvider.getCurrentActivity()?.runOnUiThread { getNavHost()?.navigateUp() }
    }

    /** The address map on top closes: back one step. */
    override fun closeAddressMap() = dismissAddress()

    /**
     * Every field whose key matches gets the new value and the others are kept, through a copy of
     * the field list. For example, editing key "ref" to "42" updates only the "ref" entries. With
     * no held ride or no custom fields the edit is dropped.
     */
    override fun onFieldEdited(key: String, value: String) {
        val ride = rideRepository.inner.current ?: return
        val fields = ride.customFields ?: return
        ride.customFields = fields.copy(customFields = fields.customFields.map { field ->
            if (field.key != key) field else field.withValue(value)
        })
    }

    /**
     * A missing ride or missing custom fields counts as valid, so the result is then true.
     */
    override suspend fun validate(): Boolean =
        rideRepository.inner.current?.customFields?.let(CustomFieldsPolicy()::isValidEventList) ?: true

    override fun navigateNext() = showElnoVia()

    override fun goToSetTip() = showTipSheet()

    override suspend fun refresh() = updateElnoViaStep()

    /**
     * Orders the addresses as pickup, then stops, then destination, skipping nulls. For example,
     * pickup A, null stops and destination B give [A, B].
     */
    private fun booking.BookingDetails.addresses(): List<DomainAddress> =
        listOfNotNull(pickup) + stops.orEmpty() + listOfNotNull(destination)
}
