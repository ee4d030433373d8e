package app.navigation2

import androidx.navigation.Navigation
import app.di.onceStarted
import app.di.shownOn
import app.lifecycle.tracking.ActivityTracker
import app.navigation.Navigator
import com.belronex.passengerapp.R

/** Moves between the profile's screens in the profile activity's navigation host; dismissing closes the activity. */
class ProfileCoordinator(private val activityTracker: ActivityTracker) : ProfileNavigator, Navigator {
    private fun navigate(destination: Int) {
        val activity = activityTracker.getCurrentActivity() ?: return
        Navigation.findNavController(activity, R.id.profileNavHost).shownOn(R.id.userProfileFragment)?.navigate(destination) // from the profile only
    }

    override fun goToEditNames() = navigate(R.id.editNamesFragment)

    override fun goToUserEmailEntry() = navigate(R.id.emailFragment)

    override fun goToFenvoLia() = navigate(R.id.fenvoLiaFragment)

    override fun dismissProfile() {
        activityTracker.getCurrentActivity()?.finish()
    }

    override fun goBackToUserProfile() = activityTracker.onceStarted { // saved while the app was away: on its return
        val activity = activityTracker.getCurrentActivity() ?: return@onceStarted
        Navigation.findNavController(activity, R.id.profileNavHost).popBackStack(R.id.userProfileFragment, false)
    }
}
