package com.belronex.passengerapp

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.datadog.android.Datadog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The app started with a Datadog client token (R.string.datadog_token, empty in this build) initializes Datadog's SDK. */
@RunWith(RobolectricTestRunner::class)
class DatadogStartTest {
    @Test
    fun theAppStartedWithATokenInitializesDatadog() {
        // the SDK syncs its clock with Datadog's NTP servers (kronos): kept off, and on this machine if asked
        val core = Class.forName("com.datadog.android.core.internal.CoreFeature")
        core.getDeclaredField("disableKronosBackgroundSync").apply { isAccessible = true }.setBoolean(null, true)
        Class.forName("com.datadog.android.core.internal.time.DatadogNtpEndpoint").enumConstants.forEach {
            it.javaClass.getDeclaredField("host").apply { isAccessible = true }.set(it, "127.0.0.1")
        }
        val base = ApplicationProvider.getApplicationContext<Application>().baseContext
        val app = PassengerAppApplication()
        ReflectionHelpers.callInstanceMethod<Unit>(app, "attach", ClassParameter.from(Context::class.java, WithToken(base)))
        app.onCreate()
        try {
            idleUntil { Datadog.isInitialized().takeIf { it } }
        } finally {
            Datadog.stopInstance()
        }
    }

    /** The app's context as a build with a client token gives it. */
    private class WithToken(base: Context) : ContextWrapper(base) {
        private val tokenResources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = if (id == R.string.datadog_token) "pub0123456789abcdef" else super.getString(id)
        }

        override fun getResources(): Resources = tokenResources
    }
}
