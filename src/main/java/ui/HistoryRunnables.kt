/*
 * Runnables that each do one step on the ride history's UI when run: popping or rebuilding the
 * back stack, hiding the keyboard, setting the title, or showing and hiding dialogs through
 * HistoryDialogs. Most look up the nav controller or activity only when they run. HistoryDialogs
 * keeps at most one message dialog and one progress dialog, so each show replaces the one before.
 */
package ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.booking.view.HistoryCoordinatorImpl
import com.belronex.passengerapp.R

// HistoryCoordinatorImpl's UI-thread work, each on the history's nav host (HistoryCoordinatorImpl.getNavController) or
// its activity: a screen closed, a destination of the history graph opened, a message or progress dialog.
// [kind] is the case the coordinator asks for; each runnable here has one.

/** The booking's details close: back to the screen before. */
class HideBookingDetailsRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        // Pops only the top entry; without a nav controller nothing happens.
        coordinator.getNavController()?.popBackStack()
    }
}

/**
 * Same step as HideBookingDetailsRunnable: the top entry of the history's back stack is popped.
 */
class NavigateBackRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        coordinator.getNavController()?.popBackStack()
    }
}

class CloseRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        coordinator.getNavController()?.popBackStack()
    }
}

/** The history back at its start: the bookings list, the screens over it closed. */
class ClearStateRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        // With inclusive false the list itself stays as the top entry; if it is not on the stack,
        // nothing is popped.
        coordinator.getNavController()?.popBackStack(R.id.historyListFragment, false)
    }
}

/** The screen shown is opened again, with its arguments, so it reads its data anew. */
class RefreshRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() = reopenCurrent(coordinator)
}

/**
 * Same reopen step as RefreshRunnable.
 */
class ReloadRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() = reopenCurrent(coordinator)
}

/**
 * The entry is read before popping, because the pop makes the entry beneath it current. Navigate
 * then pushes a new entry of that destination id with the saved arguments. Without a nav
 * controller or a current entry, nothing changes.
 */
private fun reopenCurrent(coordinator: HistoryCoordinatorImpl) {
    val navController = coordinator.getNavController() ?: return
    val entry = navController.currentBackStackEntry ?: return
    navController.popBackStack()
    navController.navigate(entry.destination.id, entry.arguments)
}

class HideKeyboardRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        val activity = coordinator.historyActivity() ?: return
        // With nothing focused, the decor view supplies the window token that
        // hideSoftInputFromWindow needs; the 0 passes no hide flags.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** The activity's title set to the pairing's [fleetId]. */
class PairingTitleRunnable(private val fleetId: String, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() {
        // Without an activity the title is left as it was.
        coordinator.historyActivity()?.title = fleetId
    }
}

class ShowProgressRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    /**
     * showProgress first dismisses any progress dialog it still tracks, so only one is shown; a
     * null activity shows nothing.
     */
    override fun run() = HistoryDialogs.showProgress(coordinator.historyActivity())
}

class ShowLoaderRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() = HistoryDialogs.showProgress(coordinator.historyActivity())
}

class HideProgressRunnable(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    /**
     * Dismisses the tracked progress dialog only if it has not been collected, then forgets it.
     */
    override fun run() = HistoryDialogs.hideProgress()
}

/**
 * Holds the activity itself, so it needs neither the coordinator nor its nav host.
 */
class ShowErrorRunnable(private val activity: Activity, val kind: Int) : Runnable {
    override fun run() = HistoryDialogs.showMessage(activity, activity.getString(R.string.history_dialog_error))
}

class ShowErrorMessageRunnable(val kind: Int, private val coordinator: HistoryCoordinatorImpl, private val message: String?) : Runnable {
    override fun run() {
        val activity = coordinator.historyActivity() ?: return
        // A null message falls back to the generic history error text.
        HistoryDialogs.showMessage(activity, message ?: activity.getString(R.string.history_dialog_error))
    }
}

class ShowMessageRunnable(val kind: Int, private val message: String, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    /**
     * Unlike ShowErrorMessageRunnable, this does not stop when no activity is found; the lookup
     * result is passed on even if null.
     */
    override fun run() = HistoryDialogs.showMessage(coordinator.historyActivity(), message)
}

/** A message dialog of [text] on the history's activity. */
abstract class HistoryMessageRunnable(private val coordinator: HistoryCoordinatorImpl, private val text: Int) : Runnable {
    override fun run() {
        // Returns before the string resource is resolved, which needs an activity.
        val activity = coordinator.historyActivity() ?: return
        HistoryDialogs.showMessage(activity, activity.getString(text))
    }
}

/**
 * This class and each one below only set the string resource that HistoryMessageRunnable shows.
 */
class RetryRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_retry)

class NoNetworkRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_no_network)

class UpdateFailedRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_update_failed)

class PaymentSuccessRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_payment_success)

class BookingInfoRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_booking_info)

class PricingDetailsRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_pricing_details)

/**
 * The selected-fare text, shown as a message dialog.
 */
class SelectedFareRunnable(coordinator: HistoryCoordinatorImpl, val kind: Int) : HistoryMessageRunnable(coordinator, R.string.history_dialog_selected_fare)
