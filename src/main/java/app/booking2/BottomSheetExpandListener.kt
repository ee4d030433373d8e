/*
 * Runs once after the next layout pass to expand the bottom sheet, then tells the view-model the
 * sheet was resized. The peek height is not changed here.
 */
package app.booking2

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class BottomSheetExpandListener(
    private val view: View,
    private val activity: BookingActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first makes this a one-shot reaction to the layout that follows.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        activity.viewModel.onBottomSheetResized()
    }
}
