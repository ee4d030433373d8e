package checks

import app.booking.view.HistoryCoordinatorImpl
import com.belronex.passengerapp.R

/**
 * An updated prebooking that is still upcoming is not tracked (HistoryCoordinatorImpl.onPreBookingUpdateSucceeded):
 * the history goes back to the prebooking's details.
 */
class RideCheckTask(private val coordinator: HistoryCoordinatorImpl, val kind: Int) : Runnable {
    override fun run() {
        coordinator.getNavController()?.popBackStack(R.id.historyPrebookingDetailsFragment, false)
    }
}
