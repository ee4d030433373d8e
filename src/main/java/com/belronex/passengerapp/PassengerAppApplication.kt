/*
 * Initializes app-wide SDKs when the process starts. onCreate first runs the base class setup,
 * then registers the injected activity tracker for lifecycle callbacks. It then launches one
 * main-thread coroutine that sets up, in order, crash reporting, Datadog, a stored push
 * installation id, the default notification channel and the maps renderer. The injected holders
 * supply the context, preferences and application objects that each step reads.
 */
package com.belronex.passengerapp

import app.di.BaseApplication
import app.maps.AppContextHolder
import app.maps.ConfigHolder
import app.maps.CrashReportingInitializer
import app.maps.MapsRendererCallback
import app.notifications.NotificationsUseCase
import app.lifecycle.tracking.ActivityTracker
import app.result2.Result as ValueResult
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationManagerCompat
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.google.android.gms.maps.MapsInitializer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Application class that we use to initialize some SDKs.
 */
class PassengerAppApplication : BaseApplication() {
    @Inject
    lateinit var contextProvider: ActivityTracker
    @Inject
    lateinit var initializeNotificationsUseCase: NotificationsUseCase
    @Inject
    lateinit var initializeDatadogUseCase: ConfigHolder
    @Inject
    lateinit var initializeCrashReportingUseCase: CrashReportingInitializer
    @Inject
    lateinit var initializeMapUseCase: AppContextHolder

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()

        // Application-wide coroutine scope on the main dispatcher
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Registered synchronously in onCreate, while the SDK setup below runs only once
        // Dispatchers.Main dispatches the launched coroutine.
        registerActivityLifecycleCallbacks(contextProvider)
        // SupervisorJob keeps a failure from cancelling the scope, but all steps share this one
        // coroutine, so an exception in any step skips every later step.
        coroutineScope.launch {
            // Init crash reporting
            initializeCrashReportingUseCase.init()

            // Init datadog
            val clientToken = initializeDatadogUseCase.config.getCurrentContext().getString(R.string.datadog_token).ifEmpty { null }
            // ifEmpty turns an empty token resource into null, so Datadog stays uninitialized
            // rather than starting with a blank token.
            if (clientToken != null) {
                val datadogConfiguration = Configuration.Builder(
                    clientToken,
                    "release",
                    "prod",
                    "passenger-app-android",
                ).build()
                // Tracking consent is passed as GRANTED outright instead of being asked of the
                // user.
                Datadog.initialize(
                    initializeDatadogUseCase.config.getApplication(),
                    datadogConfiguration,
                    TrackingConsent.GRANTED,
                )
            }

            // Init notifications
            when (initializeNotificationsUseCase.preferences.getString("PUSH_INSTALLATION_ID", null)) {
                is ValueResult.Success -> Unit
                is ValueResult.Error ->
                    initializeNotificationsUseCase.preferences.putString("PUSH_INSTALLATION_ID", UUID.randomUUID().toString())
            }
            // Notification channels exist only from API 26 (O), so older versions skip this step.
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on every start does not duplicate it.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                initializeNotificationsUseCase.context.let { context ->
                    val channelId = context.resources.getString(R.string.app_notification_channel_id_default)
                    val channelDescription = context.resources.getString(R.string.app_notification_channel_description_default)
                    // The channel id also serves as its user-visible name.
                    val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                        description = channelDescription
                    }
                    NotificationManagerCompat.from(context).createNotificationChannel(channel)
                }
            }

            // Init maps
            MapsInitializer.initialize(initializeMapUseCase.application, MapsInitializer.Renderer.LATEST, MapsRendererCallback(initializeMapUseCase))
        }
    }
}
