package app.di5

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.tracking.ActivityTracker
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment

/** Opens the tip screen after the ride in the booking sheet (as ElnoViaCoordinator's step does), unless it is shown. */
class TipDao(private val activityTracker: ActivityTracker) {
    fun openIxneVik(bookingId: String) {
        val activity: Activity = activityTracker.getCurrentActivity() ?: return
        activity.runOnUiThread {
            val host = (activity as? FragmentActivity)?.supportFragmentManager
                ?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return@runOnUiThread
            if (host.childFragmentManager.fragments.none { it.javaClass.name == IxneVikFragment::class.java.name }) {
                host.navController.navigate(R.id.tipPostTripFragment, bundleOf("bookingId" to bookingId))
            }
        }
    }
}
