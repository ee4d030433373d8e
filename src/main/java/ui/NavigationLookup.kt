package ui

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.passengerapp.R

/** The navigation controller of an activity's nav host (PairingCoordinatorImpl.findNavController). */
object NavigationLookup {
    @JvmStatic
    fun findNavController(activity: Activity?): NavController =
        Navigation.findNavController(checkNotNull(activity) { "no activity in the foreground" }, R.id.nav_host_fragment)
}
