/*
 * Reports app-wide transitions, not per-activity ones, by counting started and resumed activities.
 * Resume and pause counts drive onForeground and onBackground through backgrounded; start and stop
 * counts drive onStart and onStop through stopPending. Both flags start true, so the first resume
 * and the first start each report.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ForegroundTracker(
    private val listener: ForegroundListener
) : Application.ActivityLifecycleCallbacks {

    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    private val backgrounded = AtomicBoolean(true)
    private val stopPending = AtomicBoolean(true)

    override fun onActivityResumed(activity: Activity) {
        // getAndSet flips the flag atomically, so reaching one resumed activity reports
        // onForeground only when coming from background.
        if (resumedCount.incrementAndGet() == 1 && backgrounded.getAndSet(false)) {
            listener.onForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && backgrounded.getAndSet(true).not()) {
            listener.onBackground()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && stopPending.getAndSet(false)) {
            listener.onStart()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // onStop fires only once no activity is started and the app is already backgrounded;
        // re-arming stopPending lets the next first start report onStart again.
        if (startedCount.decrementAndGet() == 0 && backgrounded.get()) {
            listener.onStop()
            stopPending.set(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    interface ForegroundListener {
        fun onForeground()

        fun onBackground()

        fun onStart()

        fun onStop()
    }
}
