package app.di

import android.app.Application
import app.account2.TokenPreferences
import app.auth.session.AuthStateResolver
import app.di5.SentryConfigProvider
import app.launcher.LauncherBaseActivity
import app.launcher.LauncherViewModel
import app.lifecycle.tracking.ActivityTrackerImpl
import app.maps.AppContextHolder
import app.maps.ConfigHolder
import app.maps.CrashReportingInitializer
import app.monitoring.sentry.SentryInitializer
import app.notifications.NotificationsUseCase
import app.prefs.KeyValueStore
import app.prefs.SharedPreferencesStore
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.PassengerAppApplication
import dagger.hilt.android.internal.managers.HiltEntryPoints
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import navigation.FlowNavigator

/**
 * The program's composition root, written by hand where Hilt would generate it: it creates the
 * app-wide objects once and hands each activity what it injects.
 */
class AppComponent(val application: Application) : HiltEntryPoints.Application(), GeneratedComponent {
    val preferences: KeyValueStore by lazy { SharedPreferencesStore(application) }
    val activityTracker by lazy { ActivityTrackerImpl(application) }
    val tokenPreferences by lazy { TokenPreferences(preferences, preferences) }
    val authStateResolver by lazy { AuthStateResolver(tokenPreferences) }
    val flowNavigator by lazy { FlowNavigator(application, app.di5.TrueProvider()) }
    val sentryConfig by lazy { SentryConfig("sampletaxi", VERSION, "prod", VERSION) }

    val hiltViewModelFactories by lazy { hiltViewModelFactories() }

    override fun retainedComponentBuilder() = RetainedComponent.Builder(this)

    fun inject(app: PassengerAppApplication) {
        app.contextProvider = activityTracker
        app.initializeNotificationsUseCase = NotificationsUseCase(application, preferences)
        app.initializeDatadogUseCase = ConfigHolder(activityTracker)
        app.initializeCrashReportingUseCase =
            CrashReportingInitializer(SentryInitializer(application, SentryConfigProvider(sentryConfig)))
        app.initializeMapUseCase = AppContextHolder(application)
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: LauncherBaseActivity<*>) {
        (activity as LauncherBaseActivity<LauncherViewModel>).viewModelFactory = ViewModelFactory(Provider {
            LauncherViewModel(
                application,
                authStateResolver,
                { false },
                flowNavigator,
                app.navigation3.FlowNavigator(flowNavigator),
            )
        })
    }

    // The network: Retrofit and OkHttp with the session's token, on the API server named by the setting
    // ApiClient.BASE_URL_PROPERTY (the tests and the start command point it at the stand-in).
    val apiClient by lazy { app.network.ApiClient(app.network.ApiClient.baseUrl(), tokenPreferences) }
    val userNetworkDataSource by lazy {
        app.user.network.UserNetworkDataSource(apiClient.client(app.user.network.UserApi::class.java))
    }
    val userCache by lazy { app.user.network.UserCache() }
    val userProfileRepository by lazy { app.repository.UserProfileRepository(userNetworkDataSource, userCache) }
    val userProfileStore by lazy { profilestore.UserProfileStore() }
    val fetchUserProfileUseCase by lazy {
        app.userprofile2.FetchUserProfileUseCaseImpl(userProfileRepository, userProfileStore)
    }
    val sendEmailVerificationUseCase by lazy {
        app.emailverification.SendEmailVerificationUseCaseImpl(userProfileRepository)
    }
    val etaDataSource by lazy { datasource.eta.EtaDataSource(apiClient.client(datasource.eta.EtaApi::class.java)) }
    val passengerMessagesDataSource by lazy {
        nordalia.PassengerNetworkMessagesDataSource(apiClient.client(nordalia.PassengerMessageApi::class.java))
    }
    val remoteSettingsProvider by lazy {
        app.remoteconfig.RemoteSettingsProvider(
            remote.settings.RemoteSettingsDataSourceImpl(apiClient.client(remote.settings.RemoteSettingsApi::class.java))
        )
    }

    private companion object {
        const val VERSION = "4.11.0"
    }

    val trackAnalyticsEvent by lazy {
        analytics.TrackAnalyticsEventUseCase(com.google.firebase.analytics.FirebaseAnalytics.getInstance(application))
    }

    // Issue 6, the login: AppAuth sign-in on the sign-in service, the session's end, the login's view model.
    val authServiceHolder by lazy { auth.AuthServiceHolder().also { activityTracker.authServiceHolder = it } }
    val authRepository by lazy { auth.AuthRepository(activityTracker, authServiceHolder, preferences) }
    val sessionProvider by lazy { app.auth.session.SessionProvider() }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: login.LoginBaseActivity<*>) {
        (activity as login.LoginBaseActivity<login.LoginViewModel>).viewModelFactory = ViewModelFactory(Provider {
            login.LoginViewModel(
                application,
                authRepository,
                login.LoginNavigator(app.navigation3.FlowNavigator(flowNavigator)) { false },
                sessionProvider,
                trackAnalyticsEvent,
                { message -> activityTracker.getCurrentActivity()?.let { android.app.AlertDialog.Builder(it).setMessage(message).show() } },
                { activityTracker.getCurrentActivity()?.finish() },
            )
        })
    }
}
