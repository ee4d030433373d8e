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
                { isOnboardingComplete.isOnboardingComplete() is app.result2.Outcome.EmptyOutcome },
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

    // Issue 7: onboarding (names, payment method, permissions, terms)
    val nameValidator by lazy {
        // CouponHandler's rule (a name is not blank); CouponHandler itself stays out of the build.
        app.name.validation.NameValidator(object : coupon.CodeValidator {
            override fun isValid(value: String?) = value != null && value.trim().isNotBlank()
        })
    }
    val validatedNameSubmitter by lazy {
        namevalidation.ValidatedNameSubmitter(nameValidator, usersubmission.UserSubmitter(userProfileRepository))
    }
    val paymentSelectionStore by lazy { app.payment.selection.PaymentSelectionStore(preferences) }
    val paymentMethodSeen by lazy { app.seen.HasSeenUseCase(preferences, "HAS_SEEN_ONBOARDING_PAYMENT_METHOD") }
    val permissionsSeen by lazy { app.seen.HasSeenUseCase(preferences, "HAS_SEEN_ONBOARDING_PERMISSIONS") }
    val termsSeen by lazy { app.seen.HasSeenUseCase(preferences, "HAS_SEEN_ONBOARDING_TERMS") }
    val getNextOnboardingStep by lazy {
        onboarding2.GetNextOnboardingStepUseCaseImpl(
            onboarding3.GetNamesOnboardingStepCompletionResultUseCase(fetchUserProfileUseCase, nameValidator),
            onboarding3.GetPaymentMethodOnboardingStepCompletionResultUseCase(
                paymentMethodSeen, paymentSelectionStore, remoteSettingsProvider,
            ),
            onboarding3.GetStateOnboardingStepCompletionResultUseCase(permissionsSeen),
            onboarding3.GetSimpleOnboardingStepCompletionResultUseCase(termsSeen),
        )
    }
    internal val isOnboardingComplete by lazy { app.onboarding2.IsOnboardingCompleteUseCaseImpl(getNextOnboardingStep) }
    val onboardingNavigator by lazy { onboarding.destinations.OnboardingNavigator(flowNavigator, activityTracker) }
    val onboardingFlowCoordinator by lazy {
        onboarding.OnboardingFlowCoordinatorImpl(
            activityTracker, getNextOnboardingStep, onboardingNavigator,
            app.di3.OnboardingRouter(getNextOnboardingStep, onboardingNavigator, activityTracker),
        )
    }

    // Issue 8: the profile (view it, delete the account, change and verify the e-mail)
    val profileCoordinator by lazy { app.navigation2.ProfileCoordinator(activityTracker) }
    val supportedLocales by lazy { app.locale.SupportedLocales() }
    val configRepository by lazy { config.ConfigRepository() }
    val fetchUserAccountUseCase by lazy {
        user.account.FetchUserAccountUseCaseImpl(
            userProfileRepository, passengers.PassengerRepository(fetchUserProfileUseCase), configRepository,
        )
    }
    val emailValidator by lazy {
        app.validation.InputValidator(object : coupon.CodeValidator {
            override fun isValid(value: String?) = value != null && android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()
        })
    }
    val userEmailDataSource by lazy {
        userdata.UserDataSource(
            fetchUserProfileUseCase,
            app.updateemail.UpdateEmailUseCaseImpl(emailValidator, fetchUserProfileUseCase, validatedNameSubmitter),
            sendEmailVerificationUseCase,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: app.profile.ActivityBase<*>) {
        (activity as app.profile.ActivityBase<app.profile.ProfileViewModel>).viewModelFactory =
            ViewModelFactory(Provider { app.profile.ProfileViewModel(application, fetchUserProfileUseCase) })
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: app.userprofile.UserProfileFragmentBase<*>) {
        val provider: Provider<app.dialog2.BaseViewModel> = when (fragment) {
            is com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment -> Provider {
                useremail.EmailViewModel(
                    application, emailValidator, fetchUserProfileUseCase,
                    app.updateemail.UpdateEmailUseCaseImpl(emailValidator, fetchUserProfileUseCase, validatedNameSubmitter),
                    userEmailDataSource, trackAnalyticsEvent, sendEmailVerificationUseCase,
                    profileCoordinator::goBackToUserProfile, profileCoordinator::goBackToUserProfile,
                )
            }
            else -> Provider {
                app.userprofile.UserProfileViewModel(
                    application, fetchUserAccountUseCase, app.trips.TripRepository(), trackAnalyticsEvent,
                    userEmailDataSource, app.features.FeatureFlags(configRepository), supportedLocales, profileCoordinator,
                    profileCoordinator::goToEditNames, profileCoordinator::goToUserEmailEntry,
                    profileCoordinator::goToFenvoLia, profileCoordinator::dismissProfile,
                    app.account.DeleteAccountUseCase(userProfileRepository, preferences, flowNavigator),
                )
            }
        }
        (fragment as app.userprofile.UserProfileFragmentBase<app.dialog2.BaseViewModel>).viewModelFactory = ViewModelFactory(provider)
    }
}
