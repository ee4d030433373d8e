package com.belronex.passengerapp

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Before each test, Compose's main-thread dispatcher forgets a dispatch or a frame that it posted just as the test before
 * ended (a server answer or a poll landing then): Robolectric drops the main looper's queue between tests, and the
 * dispatcher, waiting for what it posted, would never run anything again in this run.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopLeftScreens() // first: stopping them posts Compose work, which the dispatcher forgets below
        val made = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!made.isInitialized()) return
        val main = (made.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        for (posted in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(posted).apply { isAccessible = true }.setBoolean(main, false)
        }
    }
}
