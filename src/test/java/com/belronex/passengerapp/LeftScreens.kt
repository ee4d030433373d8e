package com.belronex.passengerapp

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

/**
 * Before each test (ComposeDispatcherReset), the screens that the test before left open are stopped, as the app going away
 * stops them: left started, a screen's late answer (its server stopped as that test ended) could open an error dialog just as
 * Robolectric makes the next application, which then finds none (a NullPointerException failing the next test). Stopped,
 * the screens' observers no longer take what their view models post.
 */
fun stopLeftScreens() {
    val monitor = runCatching { ActivityLifecycleMonitorRegistry.getInstance() }.getOrNull() ?: return // none before the first test
    monitor.getActivitiesInStage(Stage.RESUMED).forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
    val stop = Activity::class.java.getDeclaredMethod("performStop", Boolean::class.java, String::class.java).apply { isAccessible = true }
    (monitor.getActivitiesInStage(Stage.PAUSED) + monitor.getActivitiesInStage(Stage.STARTED)).forEach { stop.invoke(it, false, "left open") }
}
