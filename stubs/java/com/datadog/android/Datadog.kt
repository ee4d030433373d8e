// Stand-in for Datadog's Android SDK (com.datadoghq:dd-sdk-android-core), which Maven Central does not
// serve here: the app's calls reach it and it keeps what they set; nothing is sent anywhere.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    var configuration: Configuration? = null
        private set

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent): Any? {
        this.configuration = configuration
        return null
    }
}
