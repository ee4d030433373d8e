/*
 * Gives the paused and save-state callbacks empty final bodies, so subclasses ignore them and
 * cannot override them.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.os.Bundle

abstract class ActivityLifecycleAdapter : ActivityTracker {

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    final override fun onActivityPaused(activity: Activity) {}

}
