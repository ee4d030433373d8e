/*
 * Activity lifecycle callbacks plus accessors for the current activity, a non-null context and the
 * application.
 */
package app.lifecycle.tracking

import activities.TrackableActivity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.ContextWrapper

interface ActivityTracker : ActivityLifecycleCallbacks {
    fun getCurrentContext(): ContextWrapper
    fun getCurrentActivity(): TrackableActivity?
    fun getApplication(): Application
}
