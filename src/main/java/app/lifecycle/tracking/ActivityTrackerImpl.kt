/*
 * Lifecycle listener that remembers the most recent trackable activity and hands out a context
 * that falls back to the application. When an activity is destroyed, it also disposes an
 * authorization service bound to that activity's class. It clears the remembered activity only if
 * that activity is the one going away.
 */
package app.lifecycle.tracking

import activities.TrackableActivity
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import errors.ApiError
import app.insets.tag
import app.logging.AppLogger
import app.result2.Outcome
import auth.AuthServiceHolder

class ActivityTrackerImpl(private val application: Application) : ActivityLifecycleAdapter() {

    /**
     * Set on pre-create, create, start and resume; a non-trackable activity sets it to null
     * because of the safe cast.
     */
    private var currentActivity: TrackableActivity? = null
    /**
     * Assigned from outside; while it is null, destroy skips the disposal step.
     */
    var authServiceHolder: AuthServiceHolder? = null

    final override fun getCurrentContext(): ContextWrapper {
        return currentActivity ?: application
    }

    final override fun getCurrentActivity(): TrackableActivity? {
        return currentActivity
    }

    final override fun getApplication(): Application {
        return application
    }

    final override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Pre Created")
        currentActivity = activity as? TrackableActivity
    }

    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Created")
        currentActivity = activity as? TrackableActivity
    }

    final override fun onActivityStarted(activity: Activity) {
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Started")
        currentActivity = activity as? TrackableActivity
    }

    final override fun onActivityResumed(activity: Activity) {
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Resumed", null, true)
        currentActivity = activity as? TrackableActivity
    }

    final override fun onActivityStopped(activity: Activity) {
        // Stopping does not clear the reference, so a stopped activity stays current until another
        // activity starts or it is destroyed.
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Stopped", null, true)
    }

    final override fun onActivityDestroyed(activity: Activity) {
        AppLogger.debug(tag(this), "${activity::class.java.simpleName} Destroyed")
        authServiceHolder?.let { authHolder ->
            val activityName = activity::class.java.simpleName
            val service = authHolder.service
            // Only dispose the service bound to the activity that is being destroyed
            if (service != null && activityName == authHolder.context) {
                try {
                    service.dispose()
                    // Context and service are cleared only after dispose returns; if dispose
                    // throws, both stay set and the error is logged.
                    authHolder.context = null
                    authHolder.service = null

                    AppLogger.debug(
                        tag(authHolder),
                        "Disposed authorization service with context from: $activityName"
                    )
                    Outcome.EmptyOutcome
                } catch (e: Exception) {
                    AppLogger.error(tag(authHolder), "Something went wrong disposing authorization service", e)
                    Outcome.ErrorOutcome(ApiError("Failed to dispose auth service"))
                }
            } else {
                Outcome.EmptyOutcome
            }
        }
        // Example: if A is resumed, then B is resumed, then A is destroyed, B stays current
        // because A is no longer the stored reference.
        if (currentActivity == activity) {
            AppLogger.debug(tag(this), "${activity::class.java.simpleName} Activity Context Cleared")
            currentActivity = null
        }
    }



}
