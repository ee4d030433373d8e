package app.navigation

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.booking5.BookingHolder
import app.result2.Result
import booking.BookingDetails
import booking.TripPhase
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.android.material.snackbar.Snackbar
import configuration.CurrencyRepository
import errors.ApiError
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import outcome.BookingDetailsResult
import app.bookingmodel.DriverWaitType
import usecase.DefaultBookingDetailsFetcher

// The ride's screens and steps that ElnoViaCoordinator calls (run on the UI thread of the current activity).

private val ElnoViaCoordinator.activity: Activity? get() = activityProvider.getCurrentActivity()

/** A plain message dialog on [activity], dismissed by its OK button (the coordinators' notices, the history's messages). */
internal fun messageDialog(activity: Activity?, title: String?, message: String?): AlertDialog? =
    activity?.let { AlertDialog.Builder(it).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show().apply { setOwnerActivity(it) } }

private fun ElnoViaCoordinator.alert(title: String?, message: String?) {
    messageDialog(activity, title, message)
}

private fun ElnoViaCoordinator.alert(message: Int) = alert(null, activity?.getString(message))

fun ElnoViaCoordinator.showDialog(message: String?) = alert(null, message)

fun ElnoViaCoordinator.showInfoDialog(message: String?) = alert(null, message)

fun ElnoViaCoordinator.showAlertDialog(title: String?, message: String?) = alert(title, message)

private var unavailableNotice: WeakReference<AlertDialog>? = null

/** No driver for the ride (its booking or queue expired): the notice, unless it is shown on this screen (each read of the expired ride asks for it); closed, it ends the ride. */
fun ElnoViaCoordinator.showDriverUnavailableNotice() {
    if (unavailableNotice?.get()?.takeIf { it.ownerActivity === activity }?.isShowing != true) unavailableNotice = WeakReference(messageDialog(activity, null, activity?.getString(R.string.elnovia_driver_unavailable))
        ?.apply { setOnDismissListener { (ownerActivity as? FragmentActivity)?.lifecycleScope?.launch { end() } } }) // its OK or back left the expired booking current: the pickup sheet's shortcuts did nothing
}

fun ElnoViaCoordinator.showDriverCancelledNotice() = alert(R.string.elnovia_driver_cancelled)

fun ElnoViaCoordinator.showDriverDelayedNotice() = alert(R.string.elnovia_driver_delayed)

/** No driver found for the booking: back to the sheet's start, then the driver-not-found screen, unless it is shown. */
fun ElnoViaCoordinator.showBookingUnavailable() {
    val navController = getNavHost() ?: return
    if (navController.currentDestination?.id == R.id.driverNotFoundFragment) return
    navController.popBackStack(R.id.bookingStartFragment, false)
    navController.navigate(R.id.driverNotFoundFragment)
}

fun ElnoViaCoordinator.showTrackingLoadingRetry() = alert(R.string.elnovia_loading_failed)

fun ElnoViaCoordinator.showPendingRideWarning() = alert(R.string.elnovia_pending_ride)

fun ElnoViaCoordinator.showTrackingStatus(text: String?) {
    activity?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}

fun ElnoViaCoordinator.showSnackbar(text: String?) {
    activity?.findViewById<android.view.View>(android.R.id.content)?.let { Snackbar.make(it, text.orEmpty(), Snackbar.LENGTH_SHORT).show() }
}

private var trackingLoading: WeakReference<ProgressDialog>? = null

fun ElnoViaCoordinator.showTrackingLoading() {
    val activity = activity ?: return
    trackingLoading = WeakReference(ProgressDialog.show(activity, null, activity.getString(R.string.elnovia_loading)))
}

fun hideTrackingLoading() {
    trackingLoading?.get()?.dismiss()
    trackingLoading = null
}

fun ElnoViaCoordinator.launchUrl(url: String?) {
    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** The ride step in the booking sheet (mainElnoViaFragment), unless the sheet has it (under the sheets over it). */
fun ElnoViaCoordinator.showElnoViaScreen() {
    getNavHost()?.openRideStep()
}

/**
 * The ride step (mainElnoViaFragment) opened on this nav host from the sheet's start, unless its back stack holds it: the
 * booking's screens (offers, authorization) are left, as the first commit's ViewActionRunnable (its ride case) does for the next step.
 */
internal fun NavController.openRideStep() {
    if (runCatching { getBackStackEntry(R.id.mainElnoViaFragment) }.isFailure)
        navigate(R.id.mainElnoViaFragment, null, androidx.navigation.navOptions { popUpTo(R.id.bookingStartFragment) {} })
}

/** Still looking for a driver: the ride step (AssigningDriverFragment) shows the wait itself, as it polls; the driver details (her ride given back) give way to it. */
fun ElnoViaCoordinator.showLookingForDriver() {
    getNavHost()?.takeIf { it.currentDestination?.id == R.id.rideDetailsFragment }?.openRideStep()
}

/** The ride has ended: it goes on to its rating. */
fun ElnoViaCoordinator.clearSearch() {
    activity?.runOnUiThread { goToRideRating() }
}

/** The app from its start (the launcher), the activities before it closed when [clearTask]. */
fun ElnoViaCoordinator.restoreLaunchScreen(clearTask: Boolean) {
    val activity = activity ?: return
    val intent = Intent(activity, LauncherActivity::class.java)
    if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    activity.startActivity(intent)
}

/** The ride's rating in the booking sheet (RatingFragmentTask), unless it is shown. */
fun ElnoViaCoordinator.goToRideRating() {
    val navController = getNavHost() ?: return
    if (navController.currentDestination?.id != R.id.rideRatingFragment) navController.navigate(R.id.rideRatingFragment)
}

/** The phases once the dispatcher assigned a driver: the ride goes on to its driver details. */
val driverAssignedPhases = listOf(TripPhase.PICKING_UP, TripPhase.FOLLOWON, TripPhase.ARRIVED_AT_PICKUP, TripPhase.DROPPING_OFF)

/**
 * The driver details (rideDetailsFragment) from the booking sheet's start, unless they are shown: the first commit's
 * ViewActionRunnable (its ride case) pops the sheet back to its start and opens them.
 */
fun ElnoViaCoordinator.goToDriverDetails() {
    val navController = getNavHost() ?: return
    if (navController.currentDestination?.id == R.id.rideDetailsFragment) return
    ViewActionRunnable(this, 1).run()
}

/** The ride cancelled: the reasons sheet over the booking sheet, for [bookingId], unless the ride's reasons are asked already. */
suspend fun ElnoViaCoordinator.goToAssigningDriverCancellationReasons(bookingId: String) = withContext(Dispatchers.Main) {
    getNavHost()?.takeUnless { it.asksWhyCancelled() }?.navigate(R.id.assigningDriverCancellationReasonListFragment, Bundle().apply { putString("bookingId", bookingId) })
    Unit
}

/** The ride cancelled from its driver details: their reasons sheet over the booking sheet, for [bookingId], unless the ride's reasons are asked already. */
suspend fun ElnoViaCoordinator.goToDriverDetailsCancellationReasons(bookingId: String) = withContext(Dispatchers.Main) {
    getNavHost()?.takeUnless { it.asksWhyCancelled() }?.navigate(R.id.driverDetailsCancellationReasonListFragment, Bundle().apply { putString("bookingId", bookingId) })
    Unit
}

/** A reasons sheet of the cancelled ride (its list or its typed reason) is shown: the ride screen under it, resumed, reads the ride again. */
private fun NavController.asksWhyCancelled() = currentDestination?.id in listOf(
    R.id.assigningDriverCancellationReasonListFragment, R.id.assigningDriverCustomCancellationReasonFragment,
    R.id.driverDetailsCancellationReasonListFragment, R.id.driverDetailsCustomCancellationReasonFragment,
)

/** The call sheet over the booking screen, unless it is shown. */
fun ElnoViaCoordinator.goToCall() {
    (activity as? FragmentActivity)?.supportFragmentManager?.showOnce("call") { ElnoViaCallBottomSheetFragment() }
}

/** The sheet that [sheet] makes, shown under [tag] unless one is (a double tap's first sheet, added once its transaction runs). */
fun FragmentManager.showOnce(tag: String, sheet: () -> androidx.fragment.app.DialogFragment) {
    executePendingTransactions()
    if (findFragmentByTag(tag) == null) sheet().show(this, tag)
}

val Activity.supportFragmentManager: FragmentManager get() = (this as FragmentActivity).supportFragmentManager

/** The app's page in the store. */
fun NavigationHolder.goToStore(activity: Activity) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
}

/** The booking sheet back at its start, the menu's badge read again (the launcher's restart read it); false when there is no booking sheet or its start isn't on its back stack. */
fun NavigationHolder.popEnd(navController: NavController?): Boolean =
    navController != null &&
        (navController.popBackStack(R.id.bookingStartFragment, false) || navController.currentDestination?.id == R.id.bookingStartFragment)
            .also { if (it) (navController.context as? com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity)?.showActiveBookingsCount(0) }

fun BookingHolder.clear() = inner.clear()

/** The current booking as the API server has it now. */
suspend fun DefaultBookingDetailsFetcher.getBooking(): Result<BookingDetails> = when (val result = fetch()) {
    is BookingDetailsResult.Loaded -> Result.Success(result.value)
    else -> Result.Error(ApiError("no current booking"))
}

val BookingDetails.phase: TripPhase? get() = status

/** How long the wait for a driver is: the API server gives no wait length. */
val BookingDetails.assignment: DriverWaitType? get() = null

suspend fun CurrencyRepository.getSupportContact(): CurrencyRepository.Contacts? = getContacts()
