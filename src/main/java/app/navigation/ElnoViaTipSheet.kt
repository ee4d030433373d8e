package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment

// The ride's tip sheet, which ElnoViaCoordinator opens from the driver details and closes once the tip is set.

/** The tip sheet over the booking screen, unless it is shown. */
fun ElnoViaCoordinator.showTipSheet() {
    (activityProvider.getCurrentActivity() as? FragmentActivity)?.supportFragmentManager?.showOnce("tip") { TipBottomSheetFragment() }
}

/** The tip sheet closed. */
fun ElnoViaCoordinator.onSetTipDismissed() {
    val activity = activityProvider.getCurrentActivity() as? FragmentActivity ?: return
    activity.runOnUiThread { (activity.supportFragmentManager.findFragmentByTag("tip") as? DialogFragment)?.dismissAllowingStateLoss() }
}
