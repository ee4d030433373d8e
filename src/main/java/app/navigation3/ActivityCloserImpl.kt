package app.navigation3

import android.app.Activity
import app.di3.FlowRunner
import app.lifecycle.tracking.ActivityTracker
import favourites.FavouriteAddressState

class ActivityCloserImpl(
    private val activityProvider: ActivityTracker,
    private val flowRunner: FlowRunner,
) : ActivityCloser {

    /**
     * Finishes the current activity task. If that fails with an [IllegalStateException],
     * the result is set to `RESULT_CANCELED` and finishing is attempted again.
     */
    override fun finishActivity() {
        try {
            activityProvider.getCurrentActivity()?.finishAffinity()
        } catch (e: IllegalStateException) {
            activityProvider.getCurrentActivity()?.setResult(Activity.RESULT_CANCELED)
            activityProvider.getCurrentActivity()?.finishAffinity()
        }
    }

    override suspend fun dismiss() {
        flowRunner.run(null)
    }

    override suspend fun handle(event: FavouriteAddressState) = Unit
}
