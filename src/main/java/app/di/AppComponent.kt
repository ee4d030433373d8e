package app.di

import android.app.Application
import app.account2.TokenPreferences
import app.coupon.model.toBookingCoupon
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
import app.ui.paymentauthorization.NoOpPaymentAuthorizationViewModel
import com.belronex.core.data.model.sentry.SentryConfig
import com.belronex.passengerapp.PassengerAppApplication
import dagger.hilt.android.internal.managers.HiltEntryPoints
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import navigation.FlowNavigator
import app.navigation.launchChangeVehicleScreen
import app.navigation.goToAssigningDriverCancellationReasons
import app.navigation.goToCall
import app.navigation.showOnce
import app.navigation.launchLocationPermissionPrompt
import app.navigation.launchChangeFavouriteScreen
import app.navigation.goToDriverDetailsCancellationReasons
import app.navigation.onSetTipDismissed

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
    val sentryConfig by lazy { (app.di5.VersionProvider().invoke() as String).let { SentryConfig("sampletaxi", it, "prod", it) } }

    val hiltViewModelFactories by lazy { hiltViewModelFactories(hiltViewModels) }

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
        app.remoteconfig.RemoteConfigurationDataSourceImpl(
            remote.settings.RemoteSettingsDataSourceImpl(apiClient.client(remote.settings.RemoteSettingsApi::class.java))
        )
    }

    val trackAnalyticsEvent by lazy {
        analytics.TrackAnalyticsEventUseCase(com.google.firebase.analytics.FirebaseAnalytics.getInstance(application))
    }

    // The ride history (menu -> HistoryActivity: tabs upcoming, active, history)
    val rideHistoryNavigator by lazy { navigation.RideHistoryNavigator(flowNavigator) }
    val bookingHistoryRepository by lazy {
        history.BookingHistoryRepository(apiClient.client(history.HistoryApi::class.java), app.remoteconfig.AndroidResourceProvider(application))
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: app.history.HistoryBaseActivity<*>) {
        (activity as app.history.HistoryBaseActivity<app.history.HistoryViewModel>).viewModelFactory =
            ViewModelFactory(Provider { app.history.HistoryViewModel(application) })
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: app.history.seldevik.SeldeVikBaseFragment<*>) {
        val openDetails: (booking.BookingDetails) -> Unit = { booking -> // the current activity's (the view model outlives a turn)
            historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyListFragment)?.navigate(
                com.belronex.passengerapp.R.id.historyDetailsFragment, androidx.core.os.bundleOf("bookingId" to booking.id)
            )
        }
        val openPrebookingDetails: (booking.BookingDetails) -> Unit = { booking -> // an upcoming prebooking (goToHistoryPrebookingDetails)
            historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyListFragment)?.navigate(
                com.belronex.passengerapp.R.id.historyPrebookingDetailsFragment, androidx.core.os.bundleOf("bookingId" to booking.id)
            )
        }
        val openDetailsFromWork: suspend (booking.BookingDetails) -> Unit = {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { openDetails(it) }
        }
        val close: () -> Unit = { activityTracker.getCurrentActivity()?.finish() }
        val bookings = bookingHistoryRepository
        val prices = app.format.CurrencyPriceFormatter(application)
        val dates = app.format.ShortDateFormatter(application)
        (fragment as app.history.seldevik.SeldeVikBaseFragment<seldevik.SeldeVikViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                seldevik.SeldeVikViewModel(
                    application,
                    app.history.list.HistoryListBookingsViewModel(
                        application, repository.BookingsRepository(bookings), dates, time.TimeFormatter(), prices,
                        address.AddressFormatter(), openDetails, openDetails, openDetailsFromWork, trackAnalyticsEvent,
                        bookings, close,
                    ),
                    app.history.list.HistoryListUpcomingBookingsViewModel(
                        application, repository.UpcomingBookingsRepository(bookings), dates, time.TimeFormatter(), prices,
                        address.AddressFormatter(), openDetails, openPrebookingDetails, openDetailsFromWork, trackAnalyticsEvent,
                        bookings, close,
                    ),
                    app.history.list.HistoryListActiveBookingsViewModel(
                        application, repository.ActiveBookingsRepository(bookings), dates, time.TimeFormatter(), prices,
                        address.AddressFormatter(), bookings, openDetails, openDetails, openDetailsFromWork, close,
                        trackAnalyticsEvent,
                    ),
                    close,
                )
            })
    }

    // A past ride's details (the list's row -> HistoryDetailsFragment)
    fun inject(fragment: app.history.details.DetailsBaseFragment<*>) {
        // The view model lives as long as the activity, through a turn too: it reaches the screens through the current activity.
        fun activity() = activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity
        val navigator = object : navigation.Navigator {
            override fun navigateBack() {
                androidx.navigation.Navigation.findNavController(activity(), com.belronex.passengerapp.R.id.containerFrameLayout).popBackStack()
            }
        }
        val openFees: (com.belronex.core.domain.model.booking.DomainBookingPricing) -> Unit = { pricing ->
            activity().supportFragmentManager.showOnce("feesTooltip") { // not again while shown (a double tap's first tooltip)
                com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment()
                    .apply { arguments = androidx.core.os.bundleOf("pricing" to pricing) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (fragment as app.history.details.DetailsBaseFragment<app.history.details.HistoryDetailsViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                app.history.details.HistoryDetailsViewModel(
                    application, booking.history.FetchHistoryDetailsUseCase(bookingHistoryRepository),
                    app.format.CurrencyPriceFormatter(application), trackAnalyticsEvent, app.format.ShortDateFormatter(application),
                    app.format.SentryExceptionMapper(application), app.format.ShortDateFormatter(application), time.TimeFormatter(),
                    booking.fee.FeeMessageFactory(application), bookingHistoryRepository, openFees, navigator,
                )
            })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment) {
        fragment.viewModelFactory =
            ViewModelFactory(Provider { feestooltip.FeesTooltipViewModel(application, booking.fee.FeeMessageFactory(application)) })
    }

    // Onboarding (names, payment method, permissions, terms)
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
    val paymentMethodStep by lazy {
        onboarding3.GetPaymentMethodOnboardingStepCompletionResultUseCase(
            paymentMethodSeen, paymentSelectionStore, remoteSettingsProvider,
        )
    }
    val getNextOnboardingStep by lazy {
        onboarding2.GetNextOnboardingStepUseCaseImpl(
            onboarding3.GetNamesOnboardingStepCompletionResultUseCase(fetchUserProfileUseCase, nameValidator),
            paymentMethodStep,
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

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: app.ui.booking.BaseOnboardingActivity<*>) {
        (activity as app.ui.booking.BaseOnboardingActivity<app.ui.booking.BookingNotesViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                app.ui.booking.BookingNotesViewModel(
                    application, app.favourite.FavouriteUseCase(activityTracker), onboardingFlowCoordinator::start,
                )
            })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            // The first commit's factory: the step done moves the flow on (startOnboarding), back closes it (showOnboardingScreen).
            app.callbacks.StepFlowFactory.createStepFlow(
                null, application, validatedNameSubmitter, coupon.EmailValidator(), trackAnalyticsEvent, onboardingFlowCoordinator,
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            // The first commit's factory: submitting the step moves the flow on (startOnboarding).
            app.callbacks.StepFactory.createStepSelector(
                null, application, permissionsSeen, trackAnalyticsEvent, onboardingFlowCoordinator,
                app.activity.PermissionStore(application, preferences),
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            // The first commit's factory: done moves the flow on (startOnboarding), a link opens in a custom tab, back closes it.
            app.callbacks.ShareStepFactory.createShareSelector(
                null, application, termsSeen, trackAnalyticsEvent,
                app.resources.SubtitleProvider(application, applicationInfoRepository),
                app.resources.TitleProvider(application, applicationInfoRepository),
                customTabUrlLauncher, onboardingFlowCoordinator,
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            onboarding.paymentmethod.OnboardingPaymentMethodViewModel(
                application, onboarding.paymentmethod.PaymentMethodsUseCase(paymentApi, "stripe"), paymentMethodSeen,
                { method -> method.id?.let { preferences.putString("SELECTED_PAYMENT_METHOD_ID", it, null) } },
                paymentMethodStep, trackAnalyticsEvent, onboarding.paymentmethod.CurrencyRepository(remoteSettingsProvider),
                onboarding.paymentmethod.CardFilter(), onboardingFlowCoordinator::showOnboardingScreen,
                onboardingFlowCoordinator::showOnboardingScreen,
                // The first commit's onboardingFlow: app.callbacks.ResolveCallback, the step done moves the flow on (startOnboarding).
                app.callbacks.ResolveCallback(1, onboardingFlowCoordinator, onboarding.OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                onboardingNavigator,
            )
        })
    }

    // Menu, settings, about, help center
    val userSettingsRepository: app.usersettings.UserSettingsRepository by lazy {
        app.usersettings.UserSettingsRepositoryImpl(
            app.usersettings.remote.UserSettingsApi(apiClient.client(app.usersettings.remote.UserSettingsService::class.java)),
            userSettingsCache,
            app.ui.callbacks.TimestampSupplier(1),
        )
    }
    /** The user settings last read, in memory (five minutes): the account's deletion forgets them. */
    private val userSettingsCache by lazy { app.usersettings.remote.UserSettingsCache() }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: settings.BaseActivity<*>) {
        (activity as settings.BaseActivity<settings.SettingsViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                settings.SettingsViewModel(application, userSettingsRepository,
                    domain.usecase.tip.FetchDefaultTipValuesUseCase(repository.TipRepository(userSettingsRepository), tipvalues.TipValuesFactory()),
                    tipvalues.TipValuesFactory(), configurationRepository::getCurrencyAsync, settings.SettingsNavigator(activityTracker))
            })
    }

    val applicationInfoRepository by lazy { appinfo.ApplicationInfoRepository(application) }
    val customTabUrlLauncher by lazy { navigation.CustomTabUrlLauncher(activityTracker) }
    val webLinkHandler by lazy {
        app.webview.WebLinkHandlerImpl(activityTracker, customTabUrlLauncher)
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: about.BaseComposeActivity<*>) {
        (activity as about.BaseComposeActivity<app.about.AboutViewModel>).viewModelFactory = aboutViewModelFactory()
    }

    fun aboutViewModelFactory() = ViewModelFactory(Provider {
            app.about.AboutViewModel(
                application,
                trackAnalyticsEvent,
                app.di2.StringHandlerAdapter(1, webLinkHandler, app.webview.WebLinkHandler::class.java,
                    "goToPrivacyPolicy", "goToPrivacyPolicy(Ljava/lang/String;)V", 0),
                app.di2.StringHandlerAdapter(1, webLinkHandler, app.webview.WebLinkHandler::class.java,
                    "goToTermsAndConditions", "goToTermsAndConditions(Ljava/lang/String;)V", 0),
                app.resources.TitleProvider(application, applicationInfoRepository),
                app.resources.SubtitleProvider(application, applicationInfoRepository),
                applicationInfoRepository,
                onboarding.paymentmethod.ViewActionLambda(0, webLinkHandler, app.webview.WebLinkHandler::class.java, "dismiss", "dismiss()V", 0, 1),
            )
        })

    val configurationRepository by lazy { configuration.CurrencyRepository(remoteSettingsProvider, repository.configuration.ConfigurationRepositoryImpl(app.remoteconfig.AndroidResourceProvider(application), remoteSettingsProvider), bookingHistoryRepository) }
    internal val phoneDialer by lazy { app.navigation.PhoneDialer(activityTracker) }

    // The prebooking on its edit screen, whose pickup the first commit's pickup-set references reload once its pickup
    // search has chosen one (ViewModelLaunchTask and MultiStepLauncher, variant 0: onPickupAddressSet, EditPrebookingPickupCoroutine).
    private var editedPrebookingConfirmation: app.booking.prebooking.PrebookingConfirmationViewModel? = null
    private var editedHistoryPrebooking: app.prebooking2.PrebookingHistoryViewModel? = null

    /** The view models that screens obtain without a factory, through Hilt's default one. */
    val hiltViewModels: Map<Class<*>, Provider<androidx.lifecycle.ViewModel>> = mapOf(
        app.helpcenter.HelpCenterViewModel::class.java to Provider {
            app.helpcenter.HelpCenterViewModel(navigation.FlowNavigatorFactory(activityTracker), phoneDialer, configurationRepository)
        },
        // The confirmed prebooking's edit screen (EditPrebookingConfirmationFragment)
        app.booking.prebooking.PrebookingConfirmationViewModel::class.java to Provider {
            app.booking.prebooking.PrebookingConfirmationViewModel(
                application, app.format.LongDateFormatter(application), prebookingTimeFormatter, app.fare.format.FareFormatterImpl(application),
                bookingHistoryRepository, booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository),
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.editPrebookingConfirmationDateFragment) },
                { id -> bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.prebookingCancellationReasonListFragment, androidx.core.os.bundleOf("bookingId" to id)) },
                { bookingSheetNavController()?.popBackStack() },
                { fleetId -> bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.editPrebookingConfirmationVehicleListFragment, androidx.core.os.bundleOf("fleetId" to fleetId)) },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.prebookingConfirmationDestinationAddressFragment) },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.prebookingConfirmationPickupAddressFragment) },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.editPrebookingConfirmationCaltaRixFragment) },
                prebookingRepository,
            ).also { it.onEditVia = ::goToVia; editedPrebookingConfirmation = it }
        },
        // An upcoming prebooking edited from the ride history (HistoryEditPrebookingFragment)
        app.prebooking2.PrebookingHistoryViewModel::class.java to Provider {
            lateinit var edited: app.prebooking2.PrebookingHistoryViewModel
            app.prebooking2.PrebookingHistoryViewModel(
                application, app.format.LongDateFormatter(application), prebookingTimeFormatter, app.fare.format.FareFormatterImpl(application),
                bookingHistoryRepository, booking.memory.CurrentBookingFromMemoryUseCase(historyPrebooking), bookingHistoryRepository,
                { edited.booking?.let { // the date: the history's date screen (HistoryEditPrebookingDateFragment) on this booking
                    historyPrebooking.save(it)
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingDateFragment)
                } },
                { id -> historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyCancellationReasonListFragment, androidx.core.os.bundleOf("bookingId" to id)) },
                { historyNavController()?.popBackStack() },
                { edited.booking?.let { // the destination, on the history's search (SearchHistoryEditPrebookingDestinationAddressFragment)
                    historyPrebooking.save(it.copy(isDraft = false))
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingDestinationAddressFragment)
                } },
                { edited.booking?.let { // the pickup, likewise (SearchHistoryEditPrebookingPickupAddressFragment)
                    historyPrebooking.save(it.copy(isDraft = false))
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingPickupAddressFragment)
                } },
                { edited.booking?.let { // the flight, in the history's flight info sheet (HistoryEditPrebookingCaltaRixFragment)
                    historyPrebooking.save(it)
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingCaltaRixFragment)
                } },
                prebookingRepository = prebookingRepository,
                // read again after each change: the booking sheet's copy of the same prebooking (its confirmation, its edit screen) takes its
                // date and flight (not its addresses: the history's may have no coordinates, which the sheet's vehicles are priced by)
                onRead = { read -> bookingRepository.current?.takeIf { it.bookingId == read.bookingId }?.let {
                    bookingRepository.save(it.copy(pickupTime = read.pickupTime, flightInfo = read.flightInfo)) } },
                onEditVehicle = { fleetId -> edited.booking?.let { // the vehicle, in the history's vehicle list (HistoryEditPrebookingVehicleListFragment)
                    historyPrebooking.save(it.copy(isDraft = false))
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingVehicleListFragment, androidx.core.os.bundleOf("fleetId" to fleetId))
                } },
                onVehicleChanged = { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingVehicleListFragment)?.popBackStack() } },
            ).also { edited = it; it.onEditVia = { stopId -> historyGoToVia(edited, stopId) }; editedHistoryPrebooking = it }
        },
    )

    // The booking screen, its current booking, and the address lookups on the API server.
    val bookingRepository by lazy { booking.BookingRepository { configurationRepository.isCouponFeatureEnabled() } } // the offers' coupons, where the operator allows promo codes
    val addressService by lazy { addresses.AddressService(app.di5.AddressApiClientModule.provideNetworkClient(app.di5.AddressModule(), apiClient.retrofitBuilder)) }
    val geocoder by lazy { addresslookup.FetchAddressForCoordinatesUseCaseImpl(addressService) }
    val getCurrentLocationUseCase by lazy { location.GetCurrentLocationUseCase(application) }
    val bookingStateHolder by lazy { app.booking.state.BookingStateHolder(bookingRepository) }

    fun bookingViewModel() = com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel(
        application, tokenPreferences, preferences, vehicles.NearbyVehiclesProvider(), flags.FeatureFlags(),
        currentbooking.GetCurrentBookingUseCase(bookingRepository), trips.TripRepository(), routing.RouteCalculator(),
        getCurrentLocationUseCase, drafts.DraftSource(), journey.JourneySessionManager(), routes.RouteFetcher(),
        data.CameraController(), data.PriceRepository(), bookingRepository, address.AddressRepository(bookingRepository),
        locationsource.CurrentLocationSource(getCurrentLocationUseCase), trackAnalyticsEvent, analytics.AnalyticsTracker(),
        geocoder, pending.PendingActionHandler(), configRepository, app.raltara.RaltaRaUseCase(app.raltara.RaltaRaRepository()),
        route.FetchRouteUseCase(app.route.RoutePathUseCaseImpl(directions.StraightLineRouteRepository())),
    )

    // Favourite places (the manage flow: list, rename, delete)
    val favouritesRepository by lazy {
        favourites.FavouritesRepository(apiClient.client(favouriteapi.FavouriteApi::class.java))
    }
    val deleteFavouriteUseCase by lazy { favourite.delete.DeleteFavouriteUseCase(favouritesRepository) }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: favourites.ManagedFavouritesFlowActivity<*>) {
        (activity as favourites.ManagedFavouritesFlowActivity<app.favourites.injection.ManageFavouriteActionsViewModel>)
            .viewModelFactory = ViewModelFactory(Provider {
                // Adding a place: its address searched, then named (the manage flow's addFavouriteNavGraph).
                app.favourites.injection.ManageFavouriteActionsViewModel(application, app.favourite.FavouriteUseCase(activityTracker)) { type ->
                    favouritesNavController()?.shownOn(com.belronex.passengerapp.R.id.favouritesListFragment)?.navigate(com.belronex.passengerapp.R.id.addFavouriteNavGraph, androidx.core.os.bundleOf("favouriteType" to type))
                }
            })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment) {
        fun activity() = activityTracker.getCurrentActivity() as favourites.ManagedFavouritesFlowActivity<*> // the current one: the view model outlives a turn (it kept the first)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel(
                application, favouritesRepository,
                (activity().viewModel as app.favourites.injection.ManageFavouriteActionsViewModel).onNavigateToAddAction,
                { favourite -> // a place opens for editing (EditFavouriteFragment reads it from its arguments)
                    (activity().viewModel as app.favourites.injection.ManageFavouriteActionsViewModel).favourites.postValue(favourite)
                    favouritesNavController()?.shownOn(com.belronex.passengerapp.R.id.favouritesListFragment)?.navigate( // the current activity's (the view model outlives a turn)
                        com.belronex.passengerapp.R.id.editFavouriteFragment, android.os.Bundle().apply { putSerializable("favourite", favourite) })
                },
                // The first commit's reference to the favourite actions' dismiss: app.callbacks.DismissAction (FavouriteActionsView.dismiss).
                app.callbacks.DismissAction(0, favouriteActionsView, app.favourites.FavouriteActionsView::class.java, "dismiss", "dismiss()V", 0) as () -> Unit,
                trackAnalyticsEvent, deleteFavouriteUseCase,
            )
        })
    }

    /** The manage flow's view (the first commit's FavouriteActionsViewImpl, on favouritesNavHostFragment): its dismiss closes the flow. */
    private val favouriteActionsView by lazy { app.favourites.FavouriteActionsViewImpl(activityTracker) }

    val updateFavouriteUseCase by lazy { favourites.UpdateFavouriteUseCase(favouritesRepository) }
    // A favourite's name: not blank, at most 30 characters (NameInputHandler's message names the 30).
    val favouriteNameValidator by lazy {
        app.validation.InputValidator(object : coupon.CodeValidator {
            override fun isValid(value: String?) = value != null && value.isNotBlank() && value.length <= 30
        })
    }

    /** The edit screen's view model (EditFavouriteFragment's, through inject below). */
    fun editFavouriteViewModel(navigator: routing.Navigator) = app.favourite.edit.EditFavouriteViewModel(
        application, favourites.FetchFavouriteUseCase(), updateFavouriteUseCase, deleteFavouriteUseCase,
        favourites.CreateFavouriteUseCase(updateFavouriteUseCase), updateFavouriteUseCase, navigator,
        favouriteNameValidator, trackAnalyticsEvent,
    )

    fun inject(fragment: app.favourite.edit.BaseEditFavouriteFragment<*>) {
        @Suppress("UNCHECKED_CAST")
        (fragment as app.favourite.edit.BaseEditFavouriteFragment<app.favourite.edit.EditFavouriteViewModel>)
            .viewModelFactory = ViewModelFactory(Provider { editFavouriteViewModel {} })
    }

    // Payment methods (the manage flow, the payment endpoints of the API server)
    /** The payment endpoints' client (app/di5's PaymentApiClientModule), for the manage flow and the card authorization. */
    private val paymentApiClient by lazy { app.di5.PaymentApiClientModule.provideNetworkClient(app.di5.PaymentNetworkModule(), apiClient.retrofitBuilder) }
    val paymentApi by lazy { app.paymentapi.PaymentApi(paymentApiClient) }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: app.payments.ViewModelBaseActivity<*>) {
        (activity as app.payments.ViewModelBaseActivity<app.payments.ManagePaymentMethodsFlowViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                app.payments.ManagePaymentMethodsFlowViewModel(application, app.favourite.FavouriteUseCase(activityTracker))
            })
    }

    /** The card processor whose cards the server lists (its stand-in: com.stripe.android.*). */
    val paymentProviderName = "stripe"
    val cardRepositoryHolder by lazy { app.repository.CardRepositoryHolder(paymentApi, paymentSelectionStore, paymentProviderName) }
    val setCurrentSelectedPaymentMethod by lazy { paymentmethod.SetCurrentSelectedPaymentMethodUseCase(preferences) }
    val deletePaymentMethodUseCase by lazy {
        app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl(cardRepositoryHolder, paymentSelectionStore,
            // the first commit names the selector the booking's (bookingRepository): a deleted current method leaves the booking without one
            payment2.PaymentMethodSelector(paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository, setCurrentSelectedPaymentMethod)),
            paymentupdate.PaymentMethodUpdater { activityTracker.getCurrentActivity()?.runOnUiThread { offerScreenPaymentMethodChanged() } })
    }

    /** The manage flow's add-card screen: a setup secret from the server, then the card processor. */
    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: app.payments.ManagePaymentMethodsFlowFragmentBase<*>) {
        (fragment as app.payments.ManagePaymentMethodsFlowFragmentBase<app.payments.ManagePaymentMethodsFlowAddCardViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                app.payments.ManagePaymentMethodsFlowAddCardViewModel(application, app.screens.carddetails.SecretProvider(cardRepositoryHolder)) {
                    // the activity shown now (the screen serves two, and its view model outlives a turn): back to the list, or the add-card flow left
                    (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.let { activity ->
                        if ((activity.supportFragmentManager.primaryNavigationFragment as? androidx.navigation.fragment.NavHostFragment)?.navController?.popBackStack() != true) activity.finish()
                    }
                }
            })
    }

    /** The card-actions sheet of the list: deleting the card closes the sheet and reloads the list. */
    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: app.payments.creditcard.BottomSheetFragmentBase<*>) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        (fragment as app.payments.creditcard.BottomSheetFragmentBase<app.payments.creditcard.CreditCardActionsViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                app.payments.creditcard.CreditCardActionsViewModel(application, object : kotlin.jvm.functions.Function0<Unit> {
                    override fun invoke() { // the view model, kept in the activity, outlives the first sheet: the one shown now closes
                        dismissShownSheets(sheet)
                        managePaymentMethodsNavHost().childFragmentManager.fragments
                            .filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment>()
                            .forEach { it.viewModel.onStopped() }
                    }
                }, deletePaymentMethodUseCase, trackAnalyticsEvent)
            })
    }

    /** The manage flow's nav host in the activity shown now: the list's view model outlives a rotation's new fragments. */
    private fun managePaymentMethodsNavHost() = (activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity)
        .supportFragmentManager.findFragmentById(R.id.managePaymentMethodsNavHost) as androidx.navigation.fragment.NavHostFragment

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) {
        fragment.paymentMethodsViewModelFactory = ViewModelFactory(Provider { payment.PaymentMethodsViewModel() })
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.paymentmethodlist.PaymentMethodListViewModelWithReplay(
                application, trackAnalyticsEvent, cardRepositoryHolder, setCurrentSelectedPaymentMethod,
                deletePaymentMethodUseCase,
                { managePaymentMethodsNavHost().navController.shownOn(R.id.paymentMethodListFragment)?.navigate(R.id.managePaymentMethodsAddCardFragment) },
                { activityTracker.getCurrentActivity()?.finish() },
                { paymentMethod ->
                    // PaymentProviders' goToCreditCardActions reference (app.callbacks.CardOrRequestCallback, kind 0): a card's actions sheet.
                    if (paymentMethod is com.belronex.core.domain.model.payment.paymentMethods.DomainCard)
                        app.callbacks.CardOrRequestCallback(1, object : app.paymentnavigation.PaymentNavigator {
                            override fun goToCreditCardActions(card: com.belronex.core.domain.model.payment.paymentMethods.DomainCard) =
                                managePaymentMethodsNavHost().navController.shownOn(R.id.paymentMethodListFragment)?.navigate(
                                    ManagePaymentMethodsCreditCardArgs(card)) ?: Unit // action_to_managePaymentMethodsCreditCard
                        }, app.paymentnavigation.PaymentNavigator::class.java, "goToCreditCardActions",
                            "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 0).invoke(paymentMethod)
                },
                configurationRepository, concurrency.Dispatchers(),
                payment.likuma.LikumaPaymentPropertiesHolder(payment.likuma.data.LikumaPaymentRepository()),
            )
        })
    }

    // Coupons. The coupons activity and its list fragment, on the server's coupon endpoints.
    val couponApi by lazy { apiClient.client(couponrepo.CouponApi::class.java) }
    val couponRepository by lazy { couponrepo.CouponRepository(couponApi) }
    val couponFetcher by lazy { couponfetch.CouponFetcher(couponApi) }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: activities.BaseActivity<*>) {
        (activity as activities.BaseActivity<activities.CouponsFlowViewModel>).viewModelFactory =
            ViewModelFactory(Provider { activities.CouponsFlowViewModel(application) })
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: fragments.BaseCouponListFragment<*>) {
        (fragment as fragments.BaseCouponListFragment<coupon.list.CouponListReplayViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                coupon.list.CouponListReplayViewModel(
                    application,
                    couponRepository,
                    di.CouponListDependencies(),
                    app.format.SentryExceptionMapper(application),
                    app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()), // CouponsModule's PriceFormatter: FormatModule's, the tips' (as the offers' coupon sheet)
                    navigation.CouponListNavigator { activityTracker.getCurrentActivity() }, // the activity shown now, also after a rotation
                    trackAnalyticsEvent,
                    couponFetcher,
                    configurationRepository,
                )
            })
    }

    // The booking screen's activity and its side menu
    val menuDependencies by lazy {
        app.di4.AppDependencies(
            flowNavigator, app.booking.offerholder.BookingOfferHolder(offerstate.OfferFetcherState()),
            app.booking.source.DataSourceHolder(flowNavigator), customTabUrlLauncher,
        )
    }

    /** The booking activity's shared view model, for the screens of its sheet (app.booking2.BookingViewModelFragment). */
    val sharedBookingViewModelFactory get() = ViewModelFactory(Provider { bookingViewModel() })

    fun inject(activity: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) {
        bookingScreen = java.lang.ref.WeakReference(activity)
        activity.viewModelFactory = ViewModelFactory(Provider { bookingViewModel() })
        activity.menuViewModel = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, ViewModelFactory(Provider {
            app.menu.MenuViewModel(application, menuDependencies, fetchUserProfileUseCase, trackAnalyticsEvent, configurationRepository)
        }))[app.menu.MenuViewModel::class.java]
        // The menu's badge of the bookings in progress: the first commit's cached source (a fresh read once it is 2 s old).
        activity.bookingsInProgress = bookingsInProgress
    }

    /** The pickup sheet's route form made last (kept with the booking screen): a carried ride's end empties it. */
    private var routeForm: app.address.DestinationViewModel? = null

    /** The booking screen made last (a turn makes another): the screen whose sheet waits for an answer (see [onceBookingStarted]). */
    private var bookingScreen: java.lang.ref.WeakReference<com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity>? = null

    /** As [onceStarted], on the booking screen: answered while the menu's profile, history or settings is on top, [step] is taken on the return. */
    private fun onceBookingStarted(step: () -> Unit) {
        bookingScreen?.get()?.onceStarted(step)
    }

    val bookingsInProgress by lazy { app.booking.inprogress.CachedBookingsInProgress(repository.BookingTipRepository(bookingHistoryRepository)) }

    // The profile (view it, delete the account, change and verify the e-mail)
    val profileCoordinator by lazy { app.navigation2.ProfileCoordinator(activityTracker) }
    val supportedLocales by lazy { app.locale.SupportedLocales() }
    val configRepository by lazy { config.ConfigRepository(configurationRepository) }
    val fetchUserAccountUseCase by lazy {
        user.account.FetchUserAccountUseCaseImpl(
            userProfileRepository, passengers.PassengerRepository(fetchUserProfileUseCase), configRepository,
        )
    }
    val emailValidator by lazy {
        app.validation.InputValidator(coupon.EmailValidator())
    }
    val updateEmailUseCase by lazy { app.updateemail.UpdateEmailUseCaseImpl(emailValidator, fetchUserProfileUseCase, validatedNameSubmitter) }
    val userEmailDataSource by lazy {
        userdata.UserDataSource(
            fetchUserProfileUseCase,
            updateEmailUseCase,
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
                    updateEmailUseCase,
                    userEmailDataSource, trackAnalyticsEvent, sendEmailVerificationUseCase,
                    profileCoordinator::goBackToUserProfile, profileCoordinator::goBackToUserProfile,
                )
            }
            is com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment -> Provider {
                app.favourite.editnames.EditNamesViewModel(
                    application, nameValidator, fetchUserProfileUseCase, validatedNameSubmitter, trackAnalyticsEvent,
                    profileCoordinator::goBackToUserProfile, profileCoordinator::goBackToUserProfile,
                )
            }
            is com.belronex.passengerapp.presentation.screens.profile.presentation.fenvolia.FenvoLiaFragment -> Provider {
                app.di3.ServiceProviders.provideUserProfileModel(
                    app.callbacks.UnusedHolderA(), application, trackAnalyticsEvent, supportedLocales,
                    app.languageprefs.LanguagePreferenceUseCase(userProfileRepository), app.preferences.PreferencesStore(), profileCoordinator,
                )
            }
            else -> Provider {
                app.userprofile.UserProfileViewModel(
                    application, fetchUserAccountUseCase, app.trips.TripRepository(), trackAnalyticsEvent,
                    userEmailDataSource, app.features.FeatureFlags(configRepository), supportedLocales, profileCoordinator,
                    profileCoordinator::goToEditNames, profileCoordinator::goToUserEmailEntry,
                    profileCoordinator::goToFenvoLia, profileCoordinator::dismissProfile,
                    app.account.DeleteAccountUseCase(userProfileRepository, preferences, flowNavigator) { userSettingsCache.clear(); bookingRepository.clear(); setCurrentSelectedPaymentMethod(null) }, // the user's settings, booking and card
                )
            }
        }
        (fragment as app.userprofile.UserProfileFragmentBase<app.dialog2.BaseViewModel>).viewModelFactory = ViewModelFactory(provider)
    }

    // Pairing with a street-hail trip (the pairing info step, then the pairing code step)
    /** The pairing endpoints' client (app/di5's PairingApiClientModule), for the pairing repository and its booking request. */
    private val pairingApiClient by lazy { app.di5.PairingApiClientModule.provideNetworkClient(app.di5.PairingModule(), apiClient.retrofitBuilder) }
    val pairingRepository by lazy { app.di5.PairingServiceModule.providePairingRepository(app.di5.PairingModule(), pairingApiClient) }

    fun inject(fragment: app.pairing.infoselection.BaseComposeFragment<*>) {
        when (fragment) {
            is com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment ->
                fragment.viewModelFactory = ViewModelFactory(Provider {
                    app.pairing.infoselection.PairingInfoSelectionViewModel(
                        application, app.pairing.infoselection.SearchRepository(pairingRepository), pairingRepository,
                        trackAnalyticsEvent, { info, intentId -> // the screen shown now (the view model outlives a turn)
                            showPairingCode(info, intentId) },
                        booking.mapper.ThrowableMapper, { fragment.activity?.finish() },
                    )
                })
        }
    }

    /** The pairing step shown now, over the current booking screen (the pairing's view models outlive a turn). */
    private fun pairingScreen() = (activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(android.R.id.content)!!

    /** As the tabs' navigation shows the pairing code step (TabDirections.actionTabsToPairingInfo): in the same container. */
    private fun showPairingCode(info: com.belronex.core.domain.model.pairing.DomainPairingInfo, intentId: String) {
        val next = com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment()
        next.arguments = app.account.PairingCodeValidationFragmentArgs(info, intentId).toBundle()
        activityTracker.onceStarted { // answered while the app was away: shown on its return (a stopped activity's fragments can't change), over the step shown then
            val from = pairingScreen()
            from.parentFragmentManager.beginTransaction().replace(from.id, next).addToBackStack(null).commit()
        }
    }

    // Rating a finished ride (BookingRatingActivity hosts BookingRatingFragment), on the server's rating endpoints.
    val ratingService by lazy { apiClient.client(ratingapi.RatingService::class.java) }
    val ratingRepository by lazy { data.rating.RatingRepository(ratingService) }

    fun openRatingScreen(bookingId: String) {
        ratingOpener = java.lang.ref.WeakReference(activityTracker.getCurrentActivity())
        flowNavigator.navigate(navigation.Flow(rating.BookingRatingActivity::class.java.name), androidx.core.os.bundleOf("bookingId" to bookingId))
    }

    /** The booking screen whose pickup sheet's unrated-ride card opened the rating. */
    private var ratingOpener: java.lang.ref.WeakReference<android.app.Activity?>? = null

    /** As RatingModule's onRatingSent (PickupViewModel.refresh): the opener's pickup sheet reloads, the rated ride's card gone. */
    private suspend fun refreshPickupAfterRating() {
        val opener = ratingOpener?.get() as? androidx.activity.ComponentActivity ?: return
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            (app.callbacks.ViewModelOrFeedbackSupplier(1, opener.viewModelStore, ViewModelFactory(Provider { pickupViewModel() })).invoke() as app.booking.callback.PickupViewModel).refresh()
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment) {
        val close: suspend () -> Unit = {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { activityTracker.getCurrentActivity()?.finish() } // the view model outlives a turn
        }
        fragment.viewModelFactory = ViewModelFactory(Provider {
            rating.BookingRatingViewModel(
                application, ratingRepository, tracking.Tracker(),
                app.rating.RatingPrompt(preferences, applicationInfoRepository),
                ratingfeedback.FetchRatingFeedbacksUseCaseImpl(ratingapi.RatingFeedbackApi(ratingService)),
                ratedBookingIds, // a rated booking no longer shows as the pickup sheet's unrated ride
                close, ::refreshPickupAfterRating, { onceBookingStarted(::showStoreRatingPrompt) }, // RatingModule's BookingNavigator.goToStoreRatingPrompt: on the booking screen (the rating's closes, the prompt with it)
            )
        })
    }

    // The login: AppAuth sign-in on the sign-in service, the session's end, the login's view model.
    val authServiceHolder by lazy { auth.AuthServiceHolder().also { activityTracker.authServiceHolder = it } }
    // The sign-in's tokens sign their account in through the first commit's LoginWithTokensUseCase (the id token's
    // account kept by AccountSessionRepository, then the tokens stored in the session's TokenPreferences).
    val accountRepository by lazy { app.account2.AccountSessionRepository(preferences, tokenPreferences) }
    val loginWithTokensUseCase by lazy { app.login.LoginWithTokensUseCase(tokenPreferences, accountRepository) }
    val authRepository by lazy { auth.AuthRepository(activityTracker, authServiceHolder, loginWithTokensUseCase) }
    val sessionProvider by lazy { app.auth.session.SessionProvider() }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: login.LoginBaseActivity<*>) {
        (activity as login.LoginBaseActivity<login.LoginViewModel>).viewModelFactory = ViewModelFactory(Provider {
            val navigator = login.LoginNavigator(app.navigation3.FlowNavigator(flowNavigator)) {
                isOnboardingComplete.isOnboardingComplete() is app.result2.Outcome.EmptyOutcome
            }
            // The first commit's ActivityCloser: a cancelled sign-in closes the app (finishActivity); dismissed, the login goes on.
            val closer = app.navigation3.ActivityCloserImpl(activityTracker) { navigator.navigateNext() }
            login.LoginViewModel(
                application,
                authRepository,
                navigator,
                sessionProvider,
                trackAnalyticsEvent,
                { message -> activityTracker.getCurrentActivity()?.let { android.app.AlertDialog.Builder(it).setMessage(message).show() } },
                closer::finishActivity,
            )
        })
    }

    // The offers for the current booking's addresses, and the booking request on the API server.
    private val fareApiClient by lazy { app.di5.FareApiClientModule.provideNetworkClient(app.di5.BookingModule(), apiClient.retrofitBuilder) }
    val offerRepository by lazy { offers.OfferRepository(fareApiClient, bookingRepository) }
    val bookingRequester by lazy { booking.request.BookingRequester() }
    val saveNotPlacedBookingOfferUseCase by lazy {
        app.di5.TariffModule.provideSaveNotPlacedBookingOfferUseCase(app.di5.BookingModule(),
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder)
    }
    val bookingNetworkDataSource by lazy {
        booking.datasource.StandardCreateBookingNetworkDataSource(apiClient.client(booking.datasource.BookingNetworkService::class.java))
    }
    // Placing the booking: its checks before the request, and its confirmation on the server.
    val bookingValidation by lazy {
        // The payment and card checks as the first commit's di5 modules provide them (FleetModule, NetworkFleetModule);
        // the custom fields before the flight, as di2.OfferModule.provideOfferGroup orders them.
        app.bookingvalidation.CompositeBookingValidation(listOf(app.di5.FleetModule.providePaymentPresenceValidation(app.di5.BookingValidationModule()), app.di5.NetworkFleetModule.provideCardValidityValidation(app.di5.BookingValidationModule()), customFieldsValidation, flightInfoValidation))
    }
    val updateAndConfirmCurrentBookingUseCase by lazy {
        app.di5.QuoteModule.provideUpdateAndConfirmCurrentBookingUseCase(app.di5.PairingModule(), bookingStateHolder, app.booking.LocalizedBookingUseCase(
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingTipRepository, bookingStateHolder))
    }

    // The ride. The booking placed, polled on the API server until its driver is assigned
    // (AssigningDriverFragment in the booking sheet); cancelled, and then its reason sent.
    val rideApi by lazy { apiClient.client(app.driverdata.RideApi::class.java) }
    val bookingDetailsFetcher by lazy { usecase.DefaultBookingDetailsFetcher(bookingRepository, rideApi) }
    val driverRepository by lazy { app.driverdata.DriverRepository(bookingDetailsFetcher) }
    val remoteSyncApi by lazy { app.remotesync.RemoteSyncApi(apiClient.client(app.remotesync.RideCancellationService::class.java)) }
    val cancelBookingUseCase by lazy { app.cancellation.CancelBookingUseCase(remoteSyncApi) }
    val remoteSyncGateway by lazy { app.remotesync.RemoteSyncGateway(remoteSyncApi) }
    val sendLivePassengerLocationUseCase by lazy {
        app.sendlocation.SendLivePassengerLocationUseCaseImpl(
            // The first commit's use case: the permissions, then the fused location provider; asked for, the permission prompt.
            app.location2.FetchCurrentCoordinatesUseCaseImpl(
                app.location.FusedLocationSource(activityTracker), permissionchecker.PermissionChecker(application),
            ) { flowNavigator.launchLocationPermissionPrompt(activityTracker.getCurrentActivity()) },
            app.booking.QuateBexRepository(apiClient.client(app.booking.PassengerLocationService::class.java)),
            preferences,
        )
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.assigning.driver.AssigningDriverViewModel(
                application, bookingDetailsFetcher, cancelBookingUseCase, cancelBookingUseCase,
                app.format.LongDateFormatter(application), app.faremapping.FareMapper(), app.format.CurrencyPriceFormatter(application),
                app.fare.format.FareFormatterImpl(application),
                // ElnoViaCoordinator's steps: the reason sheets once cancelled; the next step; the call sheet.
                elnoViaCoordinator::goToAssigningDriverCancellationReasons, {},
                // The first commit's updateElnoViaStep reference for this slot of BaseElnoViaViewModel (CancellationFactory's, AddressNavigator.updateElnoViaStep).
                app.callbacks.CoordinateLookupAdapter(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) as suspend () -> Unit,
                driverRepository, trackAnalyticsEvent, booking.fee.FeeMessageFactory(application), configurationRepository, elnoViaCoordinator::goToCall, sendLivePassengerLocationUseCase,
            )
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: ridecall.CallBottomSheetFragmentBase<*>) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        (fragment as ridecall.CallBottomSheetFragmentBase<ridecall.ElnoViaCallViewModel>).viewModelFactory = ViewModelFactory(Provider {
            ridecall.ElnoViaCallViewModel(application, driverRepository, phoneDialer) { dismissShownSheets(sheet) } // the sheet shown now (the view model outlives a turn)
        })
    }

    // The questions flow and its web page
    val questionsNavigator by lazy { questionsnavigation.QuestionsNavigator(activityTracker) }

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: questions.BaseActivity<*>) {
        (activity as questions.BaseActivity<questions.QuestionsFlowViewModel>).viewModelFactory =
            ViewModelFactory(Provider { questions.QuestionsFlowViewModel(application, questionsNavigator) { configurationRepository.getContacts()?.helpCenterUrl } })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.web.WebFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            questionsflow.QuestionsDismissFlow(
                application, questionsNavigator::onQuestionsDismissed,
                fragment.requireArguments().getString(questions.QuestionsAppNavigator.URL).orEmpty(),
            )
        })
    }

    // Prebookings. The confirmation of a booking for a later time (the booking sheet's
    // PrebookingConfirmationFragment) and its date changed on the API server (EditPrebookingConfirmationDateFragment).
    val prebookingRepository by lazy {
        app.booking.prebooking.PrebookingRepository(apiClient.client(app.booking.prebooking.PrebookingApi::class.java))
    }
    private val prebookingTimeFormatter = object : app.format.DateFormatter {
        override fun formatDate(date: java.time.ZonedDateTime) = time.TimeFormatter().formatTime(date.toInstant().toEpochMilli())
    }
    val calendarEventIntentFactory by lazy { navigation.CalendarEventIntentFactory(activityTracker) }
    /** The screens of the booking sheet's nav host in the activity shown now (view models kept in the activity outlive the first). */
    private fun bookingSheetScreens() = (activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /** The booking sheet's screens, none where the current activity has no booking sheet. */
    private fun shownBookingSheetScreens() = runCatching { bookingSheetScreens() }.getOrNull().orEmpty()

    /** The offer screen, when the booking sheet shows it, reads the booking's payment method again (its onPaymentMethodSelected). */
    private fun offerScreenPaymentMethodChanged() = shownBookingSheetScreens()
        .filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment>().firstOrNull()?.viewModel?.onPaymentMethodSelected()

    /** As [onceStarted], for a suspending caller: it goes on once [step] has run (on the main thread). */
    private suspend fun whenStarted(step: () -> Unit) {
        (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.whenStarted(step)
    }

    private fun bookingSheetNavController() = activityTracker.getCurrentActivity()?.let {
        runCatching { androidx.navigation.Navigation.findNavController(it, com.belronex.passengerapp.R.id.nav_host_fragment) }.getOrNull()
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.prebooking.PrebookingConfirmationViewModel(
                application, app.format.LongDateFormatter(application), prebookingTimeFormatter, app.fare.format.FareFormatterImpl(application),
                bookingStateHolder, { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.bookDate)?.navigate(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment) },
                { booking -> calendarEventIntentFactory.createCalendarEventIntent(calendar.ItemSelection(
                    booking.pickupTime?.let { java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneId.systemDefault()) },
                    application.getString(com.belronex.passengerapp.R.string.prebooking_calendar_title),
                    listOfNotNull(booking.pickup?.description, booking.destination?.description).joinToString(" - "), booking.pickup)) },
                ::onBookingConfirmationDismissed,
                booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), trackAnalyticsEvent, bookingHistoryRepository,
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment) {
        val pickers = app.booking.prebooking.PrebookingDateTimePickers(activityTracker)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository)
            app.booking.prebooking.BannerViewModel(
                application, app.format.LongDateFormatter(application), time.TimeFormatter(), pickers::pickDate, pickers::pickTime,
                app.tracking.Tracker(), bookingRepository,
                app.booking.prebooking.UpdatePrebookingDateUseCase(
                    currentBooking, bookingdate.SavePlacedBookingDateUseCase(currentBooking, bookingStateHolder), prebookingRepository),
                // the first commit's onDateSelected on the edited prebooking: its DateSelectedHandler
                // (undispatched: shown before the sheet closes, so the edit screen's own reload comes after it)
                { editedPrebookingConfirmation?.let { it.viewModelScope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block = app.booking.prebooking.DateSelectedHandler(it)) } },
                { onceBookingStarted { bookingSheetNavController()?.popBackStack() } },
            )
        })
    }

    // The date and time of a booking not placed yet (the offer's "later" in the booking sheet).
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment) {
        val pickers = app.booking.prebooking.PrebookingDateTimePickers(activityTracker)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.prebooking.datetime.PrebookingDateViewModel(
                application, app.format.LongDateFormatter(application), time.TimeFormatter(), pickers::pickDate, pickers::pickTime,
                app.tracking.Tracker(), bookingRepository,
                app.di5.QuoteModule.provideSaveNotPlacedBookingDateUseCase(app.di5.BookingModule(), booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder),
                trackAnalyticsEvent, ::dateChosen, { bookingSheetNavController()?.popBackStack() },
            )
        })
    }

    // The booking sheet's pickup screen (the pickup, favourites and recent destinations)
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.favouriteActionsViewModel = androidx.lifecycle.ViewModelProvider(fragment.requireActivity().viewModelStore, // the actions sheet's view model: its Delete reloads the favourites
            favouriteActionsFactory(com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment::class.java))[favourites.AddressMapState::class.java]
        fragment.viewModelFactory = ViewModelFactory(Provider {
            com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel(
                application,
                // The first commit's supplier of the activity's pickup view model (PickupAddressFactory's DualViewModelSupplier, variant 1).
                app.callbacks.DualViewModelSupplier(fragment.requireActivity().viewModelStore, ViewModelFactory(Provider { pickupViewModel() }), 1).invoke() as app.booking.callback.PickupViewModel,
                com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupBookingState(bookingRepository),
                app.address.DestinationViewModel(
                    application, localizedApiClient, app.viewmodel.CoroutineDispatchers(),
                    booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder, trackAnalyticsEvent,
                    configurationRepository, { bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.offerFragment) }, {}, {}, null,
                ).also { routeForm = it },
                bookingHistoryRepository, { recent -> // a recent destination, as a favourite shortcut: the history's holds only its text,
                    // the offers need its coordinates, so it is the server's address of that text (as a typed one's match)
                    destinationThenOffers((addressService.searchAddresses(recent.description.orEmpty(), java.util.Locale.getDefault().language) as? app.result2.Result.Success)
                        ?.data?.addresses?.firstOrNull { it.description == recent.description } ?: recent) },
            )
        })
    }

    // The destination screen (AddressForOfferFragment): the API server's matches for the typed text,
    // the chosen address saved into the current booking, then the offers.
    val localizedApiClient by lazy { app.api.LocalizedApiClient(addressService) }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment) {
        injectAddressScreen(fragment)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.AddressSearchViewModelFactory(
                application, app.viewmodel.CoroutineDispatchers(), localizedApiClient,
                booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder, trackAnalyticsEvent,
                configurationRepository, { goToOffersFromAddress(fragment) }, { dismissAddress(fragment) },
                { app.navigation4.NavigationLauncher(flowNavigator).navigate(null) }, null,
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment) {
        injectAddressScreen(fragment)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.AddressSearchViewModelFactoryAlt(
                application, app.viewmodel.CoroutineDispatchers(), localizedApiClient,
                booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder, trackAnalyticsEvent,
                configurationRepository, { goToOffersFromAddress(fragment) }, { dismissAddress(fragment) }, {}, null,
            )
        })
    }

    private fun injectAddressScreen(fragment: app.address.BaseAddressFragment<*>) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.favouriteActionsViewModel = androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), ViewModelFactory(Provider {
            app.favourites.injection.ManageFavouriteActionsViewModel(application, app.favourite.FavouriteUseCase(activityTracker)) {}
        }))[app.favourites.injection.ManageFavouriteActionsViewModel::class.java]
    }

    /** The address screen's way on: the offers (PlaceBookingCoordinator's goToOfferScreenFromAddress). */
    private fun goToOffersFromAddress(fragment: androidx.fragment.app.Fragment) =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(com.belronex.passengerapp.R.id.offerFragment)

    /** Closing the address screen without a change (dismissAddressAndOffer): back to the screen before it. */
    private suspend fun dismissAddress(fragment: androidx.fragment.app.Fragment) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }

    // The tip: a tip on the current booking (an amount or a percentage of its fare), set on the API server.
    val bookingTipRepository by lazy { booking.repository.BookingTipRepository(apiClient.client(booking.repository.BookingTipService::class.java), bookingRepository) }
    val updateBookingCurrencyTipUseCase by lazy {
        booking.tip.UpdateBookingCurrencyTipUseCase(coupon.AmountLimits(application), bookingTipRepository,
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository))
    }
    val updateBookingPercentageTipUseCase by lazy {
        booking.tip.UpdateBookingPercentageTipUseCase(coupon.AmountLimits(application), bookingTipRepository,
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository))
    }

    // Ordering a delivery: its recipient and order reference, and the current booking placed as a delivery.
    val deliveryDetailsRepository by lazy { app.delivery.order.DeliveryDetailsRepository() }
    val createDeliveryBookingUseCase by lazy {
        app.delivery.order.CreateDeliveryBookingUseCase(
            bookingRepository, deliveryDetailsRepository, bookingRequester, bookingNetworkDataSource, updateAndConfirmCurrentBookingUseCase)
    }

    // The pairing finalization (the paired trip, its payment method, booking it on the server).
    /** The pairing intent whose code validated last: the finalization books its trip. */
    var pairedIntentId: String? = null

    /**
     * As the tabs' navigation shows the finalization once the code validated: the paired trip becomes the current
     * booking (with the chosen trip's driver and vehicle), shown in the same container.
     */
    private fun showPairingFinalization(from: androidx.fragment.app.Fragment, paired: app.pairing2.DomainPairingIntent) {
        val info = from.arguments?.let { app.account.PairingCodeValidationFragmentArgs.fromBundle(it).pairingInfo }
        val label = listOfNotNull(info?.driver?.name, info?.vehicle?.make, info?.vehicle?.model, info?.vehicle?.plate).joinToString(" · ")
        pairedIntentId = paired.id
        bookingBeforePairing = bookingRepository.current // given back if the finalization is left unbooked
        bookingRepository.save((paired.booking ?: booking.BookingDetails()).copy(vehicle = bookingmodel.BookingVehicle(null, label), offer = booking.BookingOffer(info?.fleetId))) // the trip's fleet: its rating's chips
        activityTracker.onceStarted { // answered while the app was away: shown on its return, over the step shown then
            val shown = pairingScreen()
            shown.parentFragmentManager.beginTransaction()
                .replace(shown.id, com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment())
                .addToBackStack(null).commit()
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        val leave: suspend () -> Unit = {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { pairingScreen().parentFragmentManager.popBackStack() } // the screen shown now (the view model outlives a turn)
        }
        fragment.viewModelFactory = ViewModelFactory(Provider {
            pairing.finalization.PairingFinalizationViewModel(
                application, booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository),
                pairingBookingEventSource, trackAnalyticsEvent,
                // A street-hail trip is priced by the taxi's meter: no estimate.
                price.PriceCalculator { app.result2.Result.Error(errors.ApiError("a street-hail trip is priced by the meter")) },
                app.fare.format.FareFormatterImpl(application),
                { showPairingDestination(pairingScreen()) },
                pairing.finalization.ChainedSuspendStep {
                    when (val methods = cardRepositoryHolder.fetchPaymentMethods()) {
                        is app.result2.Result.Success -> methods.data.selected?.let { app.result2.Result.Success(it) }
                            ?: app.result2.Result.Error(errors.ApiError("no payment method selected"))
                                .also { paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository)(null) } // nor the booking's (a card deleted on another device stayed its method)
                        is app.result2.Result.Error -> methods
                    }
                },
                paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository),
                { showPairingPaymentMethods(pairingScreen()) },
                pairing.finalization.CardSelectionFunction { app.pairing.PairingBookingRequester(pairingApiClient, bookingRepository) { pairedIntentId }.requestBooking()
                    .also { if (it is bookingrequest.BookingResult.Success || it is bookingrequest.BookingResult.RequiresPaymentAuthorization) { bookingBeforePayment = bookingBeforePairing; bookingBeforePairing = null } } }, // booked: not given back yet
                // Google Pay can't be had (its stand-in never returns payment data).
                googlePayTokenResolver,
                configurationRepository,
                pairing.finalization.HelpCenterVisibilityCallback { id, _ ->
                    bookingRepository.getCurrentBooking().let { (it as? app.result2.Result.Success)?.data?.let { b -> bookingRepository.save(b.copy(bookingId = id)) } }
                    // booked without an authorization (cash): as a card's once confirmed, the pairing's screens left and the ride step followed
                    activityTracker.onceStarted { (activityTracker.getCurrentActivity() as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope?.launch { pairingBookingConfirmed() } }
                },
                di.PaymentRedirector(::goToPairingPaymentAuthorization), // the paired trip's card authorization
                di.TripRepository(leave), di.StaleDetector(leave),
            ).also { pairingFinalization = it; it.addCloseable { bookingBeforePairing?.let(bookingRepository::save); bookingBeforePairing = null } }
        })
    }

    /** The pairing finalization shown last: its destination search tells it the destination chosen. */
    private var pairingFinalization: pairing.finalization.PairingFinalizationViewModel? = null
    private var bookingBeforePairing: booking.BookingDetails? = null
    private var bookingBeforePayment: booking.BookingDetails? = null // given back if the paired trip's card authorization is given up

    // A card booking's payment, authorized with the card processor by the server's client secret
    // (BookingPaymentAuthorizationFragment in the booking sheet): then confirmed on the server, or aborted.
    val paymentNetworkDataSource by lazy {
        payment.PaymentNetworkDataSource(payment.PaymentApiClient(paymentApiClient.service))
    }

    /** The app's one: a card's authorization outlives the screen that began it (ConfirmPaymentUseCaseImpl.confirmPayment). */
    private val confirmPaymentUseCase by lazy { app.confirmpayment.ConfirmPaymentUseCaseImpl(paymentNetworkDataSource, bookingRepository) }

    // The three payment authorizations (booking, delivery, pairing) take the same use cases; once confirmed, the polling
    // stops and the booking sheet's ride steps follow the booking (AssigningDriverFragment).
    private fun <T : androidx.lifecycle.ViewModel> paymentAuthorizationViewModelFactory(
        create: (Application, app.booking.LocalizedBookingUseCase, app.confirmpayment.ConfirmUpdatedBookingUseCase,
                 app.confirmpayment.ConfirmPaymentUseCaseImpl, booking.abort.AbortBookingUseCase, booking.clear.ClearBookingIdUseCase,
                 booking.memory.CurrentBookingFromMemoryUseCase, (suspend () -> Unit)?, (suspend () -> Unit)?, (suspend () -> Unit)?,
                 (suspend () -> Unit)?, analytics.TrackAnalyticsEventUseCase, payment.GetPaymentMethodUseCase) -> T,
    ) = ViewModelFactory(Provider {
        create(
            application,
            app.booking.LocalizedBookingUseCase(booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingTipRepository, bookingStateHolder),
            app.confirmpayment.ConfirmUpdatedBookingUseCase(app.booking.LocalizedQuoteUseCase(booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingTipRepository, bookingStateHolder)),
            confirmPaymentUseCase,
            booking.abort.AbortBookingUseCase(bookingRepository, bookingNetworkDataSource),
            app.di5.DispatchModule.provideClearBookingIdUseCase(app.di5.BookingModule(), bookingRepository),
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository),
            ::goToPaymentAuthorizationConfirmed, null, // the booking's and the delivery's confirmed: the confirmation screen
            ::leavePaymentAuthorization, ::leavePaymentAuthorization, // their error dismissed (the first commit's onBackFromPaymentAuthorization...)
            trackAnalyticsEvent,
            payment.GetPaymentMethodUseCase(rideApi),
        )
    })

    /** As PairingCoordinatorImpl.onPaymentAuthorizationDismissed: the failed authorization left (the aborted booking is cleared), back to the booking sheet's start. */
    private suspend fun leavePaymentAuthorization() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        bookingRepository.current?.let { bookingRepository.save(booking.BookingDetails(pickup = it.pickup)) } // also a paid booking whose confirmation failed (not aborted: kept current, it refused the pickup sheet's shortcuts)
        bookingSheetNavController()?.popBackStack(com.belronex.passengerapp.R.id.bookingStartFragment, false)
        Unit
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        // The booking confirmed: the bookings in progress read again (the first commit's confirmation screen ends in PlaceBookingCoordinator.onBookingConfirmed; the delivery's does not)
        fragment.viewModelFactory = paymentAuthorizationViewModelFactory { a, b, c, d, e, f, g, h, i, j, k, l, m -> NoOpPaymentAuthorizationViewModel(a, b, c, d, e, f, g,
            { readBookingsInProgressAgain(); h!!() }, i, j, k, l, m) }
    }

    // The confirmed prebooking's edit screen; the prebooking cancelled on the API server with the passenger's reason, in the booking sheet's
    // reason sheets (PrebookingConfirmationCancellationReasonListBottomSheetFragment, then for OTHER the typed one).
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment) {
        fragment.viewModelFactory = sharedBookingViewModelFactory
    }

    fun inject(fragment: cancellationreason.BaseListBottomSheetFragment<*>) {
        (fragment as cancellationreason.BaseListBottomSheetFragment<prebooking.cancellationreason.PrebookingCancellationReasonListViewModel>).viewModelFactory = ViewModelFactory(Provider {
            lateinit var reasons: prebooking.cancellationreason.PrebookingCancellationReasonListViewModel // not the fragment: a turn ends it, and the view model outlives it
            prebooking.cancellationreason.PrebookingCancellationReasonListViewModel(
                application, ::onBookingConfirmationDismissed,
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.prebookingCancellationReasonListFragment)?.navigate(com.belronex.passengerapp.R.id.prebookingCustomCancellationReasonFragment,
                    androidx.core.os.bundleOf("bookingId" to reasons.bookingId)) },
                app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            ).also { reasons = it }
        })
    }

    fun inject(fragment: cancellationreason.BaseCustomBottomSheetFragment<*>) {
        (fragment as cancellationreason.BaseCustomBottomSheetFragment<prebooking.cancellationreason.PrebookingCustomCancellationReasonViewModel>).viewModelFactory = ViewModelFactory(Provider {
            prebooking.cancellationreason.PrebookingCustomCancellationReasonViewModel(
                application, ::onBookingConfirmationDismissed, app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            )
        })
    }

    /** The prebooking's confirmation done, or the prebooking cancelled (or its reasons closed): the first commit hands these onBookingConfirmationDismissed.
     *  Back to the booking sheet's start; the next booking a new one from the same pickup, the offers' date reset (their view model, kept, read it once). */
    private suspend fun onBookingConfirmationDismissed() {
        bookingRepository.current?.let { bookingRepository.save(booking.BookingDetails(pickup = it.pickup)) }
        whenStarted(::toBookingStart)
    }

    /** The booking sheet back at its start, the offers' date reset (their view model, kept, read it once). */
    private fun toBookingStart() {
        if (offerViewModelFactory != null) offerViewModel().updateBookingDate(null) // none for a delivery (no offer screen)
        bookingSheetNavController()?.popBackStack(com.belronex.passengerapp.R.id.bookingStartFragment, false)
    }

    // Placing the current booking with its chosen offer (CreateBookingUseCaseImpl).
    val createBookingUseCase by lazy {
        app.booking.CreateBookingUseCaseImpl(
            booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingValidation, bookingRequester,
            bookingStateHolder, updateAndConfirmCurrentBookingUseCase, app.di5.DispatchModule.provideClearBookingIdUseCase(app.di5.BookingModule(), bookingRepository),
            bookingNetworkDataSource,
            payment.GooglePaymentRepository(configurationRepository, payment.GooglePayDataSource(activityTracker, false),
                payment.CardContent(payment.CardContent.SettingsProvider(remoteSettingsProvider))),
            fare.repository.CurrentFareRepository(bookingRepository),
        )
    }

    // The delivery's payment authorization (DeliveryPaymentAuthorizationFragment in the booking sheet).
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = paymentAuthorizationViewModelFactory(::NoOpPaymentAuthorizationViewModel)
    }

    // The paired trip's payment authorization (PairingPaymentAuthorizationFragment).
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = paymentAuthorizationViewModelFactory { a, b, c, d, e, f, g, _, _, _, _, k, l -> NoOpPaymentAuthorizationViewModel(
            a, b, c, d, e, f, g, pairingBookingConfirmed, pairingAuthorizationDismissed, pairingAuthorizationDismissed, pairingAuthorizationDismissed, k, l) }
    }

    // The tip after the ride. A completed ride with no tip opens the tip screen in the booking
    // sheet (NavigateToIxneVikUseCaseImpl -> TipDao -> IxneVikFragment); the tip is paid with the passenger's card.
    val tipDao by lazy { app.di5.TipDao(elnoViaCoordinator) }
    val navigateToIxneVikUseCase get() = run { // anew at each call, as Hilt's unscoped use case: its `processing` guard is never reset
        ixnevik.NavigateToIxneVikUseCaseImpl(
            bookingHistoryRepository, booking.history.FetchHistoryDetailsUseCase(bookingHistoryRepository), tipDao, preferences, configurationRepository,
        )
    }
    val processTipPaymentUseCase by lazy {
        // Google Pay can't be had (its stand-in never returns payment data): its payment request shows nothing.
        ixnevik.ProcessTipPaymentUseCaseImpl(bookingTipRepository, ixnevik.CreditCardIds(preferences)) {}
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.dallelor.IxneVikViewModel(
                application, bookingDetailsFetcher, cancelBookingUseCase, cancelBookingUseCase, trackAnalyticsEvent,
                app.callbacks.IxneVikSuspendTask() as suspend (String) -> Unit, { closeTipScreen() }, app.callbacks.IxneVikCallback() as suspend () -> Unit,
                app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()), app.format.SentryExceptionMapper(application), app.format.LongDateFormatter(application),
                booking.fee.FeeMessageFactory(application), processTipPaymentUseCase, flowNavigator, booking.fee.FeeMessageFactory(application),
                booking.history.FetchHistoryDetailsUseCase(bookingHistoryRepository), preferences, analytics.AnalyticsTracker(),
                configurationRepository, bookingHistoryRepository,
            )
        })
    }

    /** The tip screen closes: the booking sheet shown now (the view model outlives a turn) goes back to its previous screen. */
    private fun closeTipScreen() = closeBookingSheet(com.belronex.passengerapp.R.id.tipPostTripFragment)

    /** The booking sheet's [sheet] closed, on the UI thread (also from a worker), only while it is shown: its view model outlives it. */
    private fun closeBookingSheet(sheet: Int) {
        activityTracker.getCurrentActivity()?.runOnUiThread {
            bookingSheetNavController()?.takeIf { it.currentDestination?.id == sheet }?.popBackStack()
        }
    }

    /** The ride's rating in the booking sheet (rideRatingFragment): the current booking; sent, the ride ends and the tip step runs. */
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            rating.RideTrackingRatingViewModel(
                application, ratingRepository, tracking.Tracker(),
                app.rating.RatingPrompt(preferences, applicationInfoRepository),
                ratingfeedback.FetchRatingFeedbacksUseCaseImpl(ratingapi.RatingFeedbackApi(ratingService)),
                requestUnratedBookingUseCase, // TripEndModule's: the rated ride's prompt marked seen, as the pickup sheet's card reads it
                bookingDetailsFetcher,
                // TripEndModule's dismiss reference: app.callbacks.ActionFunction, mode 1 (AddressNavigator.end).
                (app.callbacks.ActionFunction(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1) as suspend () -> Unit)
                    .let { end -> suspend { bookingScreen?.get()?.whenStarted { routeForm?.run { entries.clear(); applyBooking(booking.BookingDetails()) } }; end() } }, // on the booking screen: on Settings (or away) its end found no sheet and started the app again; the carried ride's route gone from the route form (the first commit's onReadyToLoadBooking: an empty route where no booking is held)
                ::endRideRating, { onceBookingStarted(::showStoreRatingPrompt) }, // on the booking screen: a menu screen on top (Settings, the history) can't host the Hilt prompt
            )
        })
    }

    // The delivery order (DeliveryOrderFragment in the booking sheet): the booking's two addresses, the order
    // reference, the recipient's name, the delivery time and the payment method; submitted, the booking placed as a delivery.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = deliveryOrderViewModelFactory
    }

    /**
     * The delivery order's view model, in the activity's store: its sheets look it up there too, and make it when the app's process
     * was restarted with a sheet on top (the order's screen, under it, is not made until the sheet closes).
     */
    private val deliveryOrderViewModelFactory get() = ViewModelFactory(Provider {
            app.delivery.order.DeliveryOrderViewModel(
                application,
                app.offer.fetch.FetchAndSaveOfferUseCase(offerRepository, saveNotPlacedBookingOfferUseCase),
                app.bookingaddresses.FetchBookingAddressesUseCase(bookingRepository),
                app.fetchusername.FetchUserFullNameUseCase(fetchUserProfileUseCase),
                app.pricing.PricingRepository(),
                app.paymentmethods.FetchPaymentMethodUseCase(cardRepositoryHolder),
                paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository),
                deliveryDetailsRepository, createDeliveryBookingUseCase, couponRepository, app.profile.ProfileRepository(bookingRepository),
                configurationRepository, trackAnalyticsEvent, app.remoteconfig.AndroidResourceProvider(application),
                app.format.ZonedDateFormatter(application), // the delivery time chosen: its day and its time
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.deliveryOrderFragment)?.navigate(com.belronex.passengerapp.R.id.deliveryPickupAddressFragment) },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.deliveryOrderFragment)?.navigate(com.belronex.passengerapp.R.id.deliveryDestinationAddressFragment) },
                { activityTracker.getCurrentActivity()?.runOnUiThread { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.deliveryOrderFragment)?.navigate(com.belronex.passengerapp.R.id.deliveryPaymentMethodsFragment) } }, // also from Confirm's IO job (no method yet)
                ::goToDeliveryPaymentAuthorization, // the delivery's card authorization (DeliveryPaymentAuthorizationFragment)
                // Placed and confirmed (PlaceDeliveryCoordinator.onDeliveryConfirmed): an upcoming delivery's confirmation, else the
                // ride step, as the card's confirmed authorization. Not suspending: requestDelivery has cancelled its own job by then.
                {
                    activityTracker.onceStarted {
                        if (bookingRepository.current?.status != booking.TripPhase.UPCOMING_BOOKING) elnoViaCoordinator.showElnoVia()
                        else bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.bookDate)
                    }
                },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.deliveryOrderFragment)?.navigate(com.belronex.passengerapp.R.id.deliveryDateFragment) },
                { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { bookingSheetNavController()?.popBackStack() } },
            )
        })

    // The delivery's date sheet (DeliveryDateBottomSheetFragment in the booking sheet): the date saved
    // into the booking not placed yet, then the delivery order shows it (UpdateDateCoroutine).
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment) {
        val pickers = app.booking.prebooking.PrebookingDateTimePickers(activityTracker)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.delivery.order.DeliveryViewModel(
                application, app.format.LongDateFormatter(application), time.TimeFormatter(), pickers::pickDate, pickers::pickTime,
                app.tracking.Tracker(), bookingRepository,
                app.di5.QuoteModule.provideSaveNotPlacedBookingDateUseCase(app.di5.BookingModule(), booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder),
                trackAnalyticsEvent,
                {
                    val order = androidx.lifecycle.ViewModelProvider(activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity, deliveryOrderViewModelFactory)[app.delivery.order.DeliveryOrderViewModel::class.java] // the current one (the sheet's view model outlives a turn)
                    kotlinx.coroutines.runBlocking { app.delivery.order.UpdateDateCoroutine(order)() }
                },
                { bookingSheetNavController()?.popBackStack() },
            )
        })
    }

    // The delivery's payment-method sheet (DeliveryPaymentMethodListBottomSheetFragment): the user's
    // payment methods; the one chosen becomes the current one and closes the sheet; the delivery order shows it.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider { deliverypayment.DeliveryPaymentMethodListViewModel() })
        val close: () -> Unit = {
            closeBookingSheet(com.belronex.passengerapp.R.id.deliveryPaymentMethodsFragment) // also from a failed fetch's worker
            // the activity's, not the first sheet's (the list's view model outlives it)
            val order = androidx.lifecycle.ViewModelProvider(activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity, deliveryOrderViewModelFactory)[app.delivery.order.DeliveryOrderViewModel::class.java]
            // the order's payment chosen: the first commit's app.callbacks.MultiActionRunner, variant 1 (PaymentSelectedCoroutine)
            app.callbacks.MultiActionRunner(0, order, app.delivery.order.DeliveryOrderViewModel::class.java, "onPaymentSelected", "onPaymentSelected()V", 0, 1).invoke()
        }
        fragment.fragmentViewModelFactory = ViewModelFactory(Provider {
            app.di6.FareListViewModel(
                application, trackAnalyticsEvent, cardRepositoryHolder, setCurrentSelectedPaymentMethod, deletePaymentMethodUseCase,
                close, // a method chosen closes the sheet, as the first commit's sheet does on it (hideFromBackStack)
                close,
                ::startAddCardFlow, // adding a card, as from the booking sheet's list
                { showCardActions(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment(), it) },
                configurationRepository, concurrency.Dispatchers(),
                payment.likuma.LikumaPaymentPropertiesHolder(payment.likuma.data.LikumaPaymentRepository()),
            )
        })
    }

    // An upcoming prebooking opened from the history's upcoming tab (HistoryPrebookingDetailsFragment):
    // its date, time, addresses, vehicle and estimated price, added to the calendar; closing it returns to the list.
    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment) {
        val navController = { historyNavController()!! } // the current activity's (the view model outlives a turn)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            lateinit var details: app.prebooking2.PrebookingDetailsViewModel2 // not the fragment: a turn ends it, and the view model outlives it
            app.prebooking2.PrebookingDetailsViewModel2(
                application, app.format.LongDateFormatter(application), prebookingTimeFormatter, app.fare.format.FareFormatterImpl(application),
                bookingStateHolder,
                { navController().shownOn(com.belronex.passengerapp.R.id.historyPrebookingDetailsFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingFragment, androidx.core.os.bundleOf("bookingId" to details.bookingId)) },
                { booking -> calendarEventIntentFactory.createCalendarEventIntent(calendar.ItemSelection(
                    booking.pickupTime?.let { java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneId.systemDefault()) },
                    application.getString(com.belronex.passengerapp.R.string.prebooking_calendar_title),
                    listOfNotNull(booking.pickup?.description, booking.destination?.description).joinToString(" - "), booking.pickup)) },
                { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { navController().popBackStack() } },
                bookingHistoryRepository, trackAnalyticsEvent, bookingHistoryRepository,
            ).also { details = it }
        })
    }

    // Adding a favourite in the manage flow: its address searched on the API server
    // (ManageFavouritesFlowAddFavouriteAddressFragment), then named and saved there (ManageFavouritesFlowRendaTixFragment).
    private fun favouritesNavController() = activityTracker.getCurrentActivity()?.let {
        runCatching { androidx.navigation.Navigation.findNavController(it, com.belronex.passengerapp.R.id.favouritesNavHostFragment) }.getOrNull()
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.favourites.injection.ManageFavouritesViewModel(
                application, app.favourite.FavouriteUseCase(activityTracker), autocomplete.AddressAutoCompleteHelper(localizedApiClient),
                localizedApiClient, { app.navigation.RetryTask(favouriteActionsView, 1).run() }, trackAnalyticsEvent, // back: the flow's navigateUp
            ) { type, address ->
                activityTracker.getCurrentActivity()?.runOnUiThread {
                    favouritesNavController()?.navigate(AddFavouriteConfirmArgs(type, address)) // action_to_addFavouriteConfirm
                }
            }
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowRendaTixFragment) {
        val backToList = { activityTracker.onceStarted { favouritesNavController()?.popBackStack(com.belronex.passengerapp.R.id.favouritesListFragment, false) } }
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.favourites.injection.ManageFavouritesConfirmViewModel(
                application, app.favourites.add.AddFavouriteUseCase(favouritesRepository), backToList, backToList,
                trackAnalyticsEvent, favouriteNameValidator,
            )
        })
    }

    // The add-favourite flow (AddFavouriteFlowActivity, which the booking address screens open with
    // goToCreateFavourite): the address searched, then the place named and saved on the API server; then the flow closes.
    private fun addFavouriteNavController() = activityTracker.getCurrentActivity()?.let {
        runCatching { androidx.navigation.Navigation.findNavController(it, com.belronex.passengerapp.R.id.addFavouriteNavHostFragment) }.getOrNull()
    }
    /** The add-favourite flow's view (the first commit's AddFavouriteViewImpl, on addFavouriteNavHostFragment): its dismiss closes the flow. */
    private val addFavouriteView by lazy { app.favourites.AddFavouriteViewImpl(activityTracker) }
    private val closeAddFavouriteFlow: () -> Unit get() = addFavouriteView::dismiss

    @Suppress("UNCHECKED_CAST")
    fun inject(activity: favourites.FavouritesFlowActivity<*>) {
        (activity as favourites.FavouritesFlowActivity<app.favourites.injection.FavouriteActionsViewModel>).viewModelFactory =
            ViewModelFactory(Provider { app.favourites.injection.FavouriteActionsViewModel(application, app.favourite.FavouriteUseCase(activityTracker)) {} })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment) {
        fragment.activity?.intent?.extras?.let { fragment.arguments?.putAll(it) } // the flow's favouriteType (the graph's start gets only its default)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.favourites.injection.AddFavouriteAddressViewModel(
                application, app.favourite.FavouriteUseCase(activityTracker), autocomplete.AddressAutoCompleteHelper(localizedApiClient),
                localizedApiClient, closeAddFavouriteFlow, trackAnalyticsEvent,
            ) { type, address ->
                activityTracker.getCurrentActivity()?.runOnUiThread {
                    addFavouriteNavController()?.navigate(AddFavouriteConfirmArgs(type, address)) // action_to_addFavouriteConfirm
                }
            }
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowRendaTixFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.favourites.injection.AddFavouriteConfirmViewModel(
                application, app.favourites.add.AddFavouriteUseCase(favouritesRepository), closeAddFavouriteFlow, closeAddFavouriteFlow,
                trackAnalyticsEvent, favouriteNameValidator,
            )
        })
    }

    // Google Pay can't be had (its stand-in never returns payment data): no token stands for a payment method.
    val googlePayTokenResolver = resolver.AddressResolver { app.result2.Result.Error(errors.ApiError("Google Pay is not available")) }

    // The booking's payment-method sheet (OfferPaymentMethodListBottomSheetFragment,
    // action_to_offerPaymentMethodList in the booking sheet's graph), opened by the offer screen's PaymentSheetController; a method
    // picked there becomes the current booking's (SetPaymentMethodOnCurrentBookingUseCase).
    val paymentSheetController by lazy {
        app.payment.sheet.PaymentSheetController(googlePayTokenResolver) { // not again while shown: a double tap's second sheet crashed the app
            bookingSheetNavController()?.takeIf { it.currentDestination?.id != com.belronex.passengerapp.R.id.offerPaymentMethodListFragment }?.navigate(com.belronex.passengerapp.R.id.action_to_offerPaymentMethodList)
        }
    }

    // The sheet's events and a card's actions sheet (OfferCreditCardActionsBottomSheetFragment, action_to_offerPaymentMethodsCreditCard):
    // one view model in the booking activity; a card deleted there is gone on the server, and the actions sheet closes.
    private val cardActionsViewModelFactory get() = ViewModelFactory(Provider {
        app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents(
            application, { closeBookingSheet(com.belronex.passengerapp.R.id.offerPaymentMethodsCreditCardFragment) // and the sheet under it lists the methods left
                shownBookingSheetScreens().filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment>().forEach { it.currentModel.onStopped() } },
            deletePaymentMethodUseCase, trackAnalyticsEvent)
    })

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment) {
        fragment.viewModelFactory = cardActionsViewModelFactory
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment) {
        fragment.viewModelFactory = cardActionsViewModelFactory
        fragment.listViewModelFactory = ViewModelFactory(Provider {
            app.booking.paymentmethodlist.PaymentMethodListViewModelWithEvents(
                application, trackAnalyticsEvent, cardRepositoryHolder, // a method picked is the booking's and the user's current one (as the other sheets' picks)
                paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository, setCurrentSelectedPaymentMethod),
                deletePaymentMethodUseCase,
                { // when the sheet was opened from the offer screen (the sheet's manager: the booking sheet's nav host in the
                  // activity shown now; the view model, kept in the activity, outlives the first sheet)
                    offerScreenPaymentMethodChanged()
                },
                { closeBookingSheet(com.belronex.passengerapp.R.id.offerPaymentMethodListFragment) }, // dismissPaymentSelector, also from a failed fetch's worker
                ::startAddCardFlow,
                { paymentMethod ->
                    if (paymentMethod is com.belronex.core.domain.model.payment.paymentMethods.DomainCard)
                        bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerPaymentMethodListFragment)?.navigate(OfferPaymentMethodsCreditCardArgs(paymentMethod))
                },
                configurationRepository, concurrency.Dispatchers(),
                payment.likuma.LikumaPaymentPropertiesHolder(payment.likuma.data.LikumaPaymentRepository()),
            )
        })
    }

    // The ride's rating and the tip after it. The ride's navigator (ElnoViaCoordinator) polls the ride on
    // (updateElnoViaStep): a completed ride goes on to its rating (goToRideRating); dismissed, the ride ends (end).
    /**
     * ElnoViaCoordinator.end once the rating is sent (TripEndModule): the ride is over, the booking sheet goes back to
     * its start; then the tip step: the tip screen for the completed ride with no tip. Run on the booking screen (the
     * rating's view model ends with its screen).
     */
    private fun endRideRating() = onceBookingStarted { // rated while the app was away or a menu screen is on top: the ride ends on the booking screen's return (not on Settings, whose end starts the app again: the tip lost)
        (activityTracker.getCurrentActivity() as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope?.launch {
            // TripEndModule's onRatingSent reference: app.callbacks.ReferenceRetryAdapter (AddressNavigator.end)
            app.callbacks.ReferenceRetryAdapter(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0).invoke()
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { navigateToIxneVikUseCase.gotoIxneVikIfNeeded() }
        }
    }

    // The cancellation reason sheets over the booking sheet once the ride is cancelled
    // (ElnoViaCoordinator.goToAssigningDriverCancellationReasons): the fixed reasons, OTHER going on to the typed one; then the ride ends.
    fun goToAssigningDriverCustomCancellationReason(bookingId: String?) = showCustomCancellationReason(com.belronex.passengerapp.R.id.assigningDriverCustomCancellationReasonFragment, bookingId)

    /** Over the booking sheet's reason list, [sheet], the typed reason of the booking [bookingId] (OTHER chosen): closed without Confirm, the list shows again, whose close ends the cancelled ride. */
    private fun showCustomCancellationReason(sheet: Int, bookingId: String?) {
        bookingSheetNavController()?.takeIf { it.currentDestination?.id != sheet }?.navigate(sheet, android.os.Bundle().apply { putString("bookingId", bookingId) })
    }

    /** The ride's end (AddressNavigator.end) handed to the cancellation-reason screens: the first commit's app.callbacks.PairingSelectAdapter, kind 0. */
    @Suppress("UNCHECKED_CAST")
    private fun cancellationEnd() =
        app.callbacks.PairingSelectAdapter(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0) as suspend () -> Unit

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            lateinit var reasons: app.cancellation.injection.AssigningDriverCancellationReasonListViewModel // not the fragment: a turn ends it, and the view model outlives it
            app.cancellation.injection.AssigningDriverCancellationReasonListViewModel(
                application, cancellationEnd(), { goToAssigningDriverCustomCancellationReason(reasons.bookingId) },
                app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            ).also { reasons = it }
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.cancellation.injection.AssigningDriverCustomCancellationReasonViewModel(
                application, cancellationEnd(), app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            )
        })
    }

    // An upcoming prebooking edited from the ride history (HistoryEditPrebookingFragment), cancelled on the
    // API server with the passenger's reason (the history's reason sheets; OTHER asks for a typed one); then back to the list.
    private fun historyNavController() = activityTracker.getCurrentActivity()?.let {
        runCatching { androidx.navigation.Navigation.findNavController(it, com.belronex.passengerapp.R.id.containerFrameLayout) }.getOrNull()
    }

    private suspend fun onHistoryPrebookingCancelled(bookingId: String?) {
        if (bookingId != null && bookingRepository.current?.bookingId == bookingId) onceBookingStarted { // its confirmation in the booking sheet left too, as onBookingConfirmationDismissed
            bookingRepository.current?.let { bookingRepository.save(booking.BookingDetails(pickup = it.pickup)) }
            toBookingStart()
        }
        whenStarted {
            historyNavController()?.popBackStack(com.belronex.passengerapp.R.id.historyListFragment, false)
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment) {
        fragment.viewModel.bookingId = fragment.arguments?.getString("bookingId")
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment) {
        val bookingId = fragment.arguments?.getString("bookingId")
        fragment.viewModelFactory = ViewModelFactory(Provider {
            prebooking.cancellationreason.PrebookingCancellationReasonListViewModel(
                application, { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { onHistoryPrebookingCancelled(bookingId) } },
                { historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyCancellationReasonListFragment)?.navigate(com.belronex.passengerapp.R.id.historyCustomCancellationReasonFragment, androidx.core.os.bundleOf("bookingId" to bookingId)) },
                app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            ).also { it.bookingId = bookingId }
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment) {
        val bookingId = fragment.arguments?.getString("bookingId")
        fragment.viewModelFactory = ViewModelFactory(Provider {
            prebooking.cancellationreason.PrebookingCustomCancellationReasonViewModel(
                application, { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { onHistoryPrebookingCancelled(bookingId) } },
                app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            ).also { it.bookingId = bookingId }
        })
    }

    // The date of an upcoming prebooking edited from the ride history (HistoryEditPrebookingDateFragment),
    // moved on the API server; back on the edit screen, the booking is read again from the server.
    private val historyPrebooking = booking.BookingRepository()

    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment) {
        val pickers = app.booking.prebooking.PrebookingDateTimePickers(activityTracker)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(historyPrebooking)
            app.prebooking2.ReplayTitleViewModel(
                application, app.format.LongDateFormatter(application), time.TimeFormatter(), pickers::pickDate, pickers::pickTime,
                app.tracking.Tracker(), historyPrebooking,
                app.booking.prebooking.UpdatePrebookingDateUseCase(
                    currentBooking, bookingdate.SavePlacedBookingDateUseCase(currentBooking, app.booking.state.BookingStateHolder(historyPrebooking)), prebookingRepository),
                // The first commit's onDateSelected reference (DateTimeModule's app.callbacks.ActionDispatcher, mode 0): the edited prebooking is read again.
                { app.callbacks.ActionDispatcher(0, editedHistoryPrebooking, app.prebooking2.PrebookingHistoryViewModel::class.java, "onDateSelected", "onDateSelected()V", 0, 0).invoke() },
                { activityTracker.onceStarted { historyNavController()?.popBackStack() } }, // saved while the app was away: on its return (a stopped activity's navigation is dropped)
            )
        })
    }

    // A prebooking's card payment authorized in the booking sheet (PrebookingPaymentAuthorizationFragment):
    // the card processor authorizes the server's payment intent, the server confirms the payment, then the prebooking.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.prebooking.PrebookingPaymentAuthorizationViewModel(
                application, { bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.bookDate) },
                app.booking.prebooking.PrebookingPaymentAuthorizationUseCase(
                    apiClient.client(app.booking.prebooking.PrebookingPaymentApi::class.java), paymentNetworkDataSource, bookingHistoryRepository),
                app.booking.prebooking.PaymentMethodMapper(), app.booking.prebooking.PaymentSdkRepository(),
                app.booking.prebooking.CancelBookingRepository(cancelBookingUseCase), app.booking.prebooking.SessionManager(),
                app.booking.prebooking.NavigationRouter(), trackAnalyticsEvent, trackAnalyticsEvent,
                app.booking.prebooking.PaymentMethodChangeUseCase(),
                app.booking.prebooking.PaymentMethodRepository(app.confirmpayment.ConfirmUpdatedBookingUseCase(app.booking.LocalizedQuoteUseCase(
                    booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingTipRepository, bookingStateHolder))),
                data.PriceRepository(), configurationRepository,
                app.format.LongDateFormatter(application), prebookingTimeFormatter, app.fare.format.FareFormatterImpl(application),
            )
        })
    }
    // Once the dispatcher assigned a driver, the ride goes on to the driver details screen (the booking
    // sheet's rideDetailsFragment, ElnoViaCoordinator.updateElnoViaStep), which follows the ride and cancels it with a reason.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.driverdetails.DriverDetailsViewModel(
                application, bookingDetailsFetcher, driverRepository, cancelBookingUseCase, app.format.CurrencyPriceFormatter(application),
                elnoViaCoordinator::goToDriverDetailsCancellationReasons,
                // The first commit's end and updateElnoViaStep references for these slots of BaseElnoViaViewModel (CancellationFactory's, on AddressNavigator).
                app.callbacks.ReferenceLookupAdapter(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) as suspend () -> Unit,
                app.callbacks.CoordinateLookupAdapter(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) as suspend () -> Unit,
                elnoViaCoordinator::goToCall, trackAnalyticsEvent, configurationRepository,
                // TipModule's tip reference: app.callbacks.BookingRefreshRunner, variant 1 (AddressNavigator.goToSetTip).
                goToSetTip = app.callbacks.BookingRefreshRunner(0, elnoViaCoordinator, navigation.AddressNavigator::class.java, "goToSetTip", "goToSetTip()V", 0, 1) as () -> Unit,
            )
        })
    }
    fun goToDriverDetailsCustomCancellationReason(bookingId: String?) = showCustomCancellationReason(com.belronex.passengerapp.R.id.driverDetailsCustomCancellationReasonFragment, bookingId)

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            lateinit var reasons: app.booking.cancellationreasons.DriverDetailsCancellationReasonListViewModel // not the fragment: a turn ends it, and the view model outlives it
            // The first commit's end reference for this view model (its filterFunction was app.callbacks.FilterFunction, mode 0: AddressNavigator.end).
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            val end = app.callbacks.FilterFunction(1, elnoViaCoordinator, navigation.AddressNavigator::class.java, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0) as suspend () -> Unit
            app.booking.cancellationreasons.DriverDetailsCancellationReasonListViewModel(
                application, end, app.cancellationreason.ReasonRepository(), { goToDriverDetailsCustomCancellationReason(reasons.bookingId) },
                booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), trackAnalyticsEvent, remoteSyncGateway,
            ).also { reasons = it }
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.cancellationreasons.DriverDetailsCustomCancellationReasonViewModel(
                application, cancellationEnd(), app.cancellationreason.ReasonRepository(), booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository),
                trackAnalyticsEvent, remoteSyncGateway,
            )
        })
    }

    // The delivery order's pickup and drop-off address searches (SearchDelivery*AddressFragment in the
    // booking sheet): the API server's matches for the typed text; the chosen one becomes the current booking's pickup or
    // destination, and the delivery order shows it again.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchDeliveryPickupAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { activityTracker.getCurrentActivity()?.runOnUiThread { bookingSheetNavController()?.popBackStack() } }, null, null, trackAnalyticsEvent, app.usecase.SelectPickupUseCase(bookingRepository),
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchDeliveryDestinationAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { activityTracker.getCurrentActivity()?.runOnUiThread { bookingSheetNavController()?.popBackStack() } }, null, null, trackAnalyticsEvent, app.usecase.SelectDestinationUseCase(bookingRepository),
            )
        })
    }

    // The pairing finalization's destination (PairingDestinationFragment, over the finalization in the same
    // container): the API server's matches for the typed text; the chosen one becomes the paired trip's destination.
    private fun showPairingDestination(from: androidx.fragment.app.Fragment) {
        from.parentFragmentManager.beginTransaction()
            .replace(from.id, com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment())
            .addToBackStack(null).commit()
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.pairing.destination.DestinationViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { activityTracker.getCurrentActivity()?.runOnUiThread { pairingScreen().parentFragmentManager.popBackStack() } },
                app.usecase.SelectDestinationUseCase(bookingRepository),
                // The first commit's onDestinationSelected reference (DestinationSelectorFactory's app.callbacks.LaunchAction, kind 1):
                // the finalization reads the booking's addresses and their price, then its payment information again.
                { pairingFinalization?.let { app.callbacks.LaunchAction(0, it, pairing.finalization.PairingFinalizationViewModel::class.java, "onDestinationSelected", "onDestinationSelected()V", 0, 1).invoke() } },
            )
        })
    }

    // The pickup screen's delivery and pairing steps, as PlaceBookingCoordinator.goToDelivery (then
    // PlaceDeliveryCoordinator) and goToPairing (then the pairing coordinator) take them (the root creates neither coordinator);
    // the pickup sheet's chips (PickupViewModel's deliveryHandler and pairingHandler, shown over the map) call them.
    /** The delivery order in the booking sheet. */
    fun goToDelivery() = activityTracker.getCurrentActivity()?.runOnUiThread {
        bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.bookingStartFragment)?.navigate(com.belronex.passengerapp.R.id.deliveryOrderFragment)
    }

    /** The pairing's first step (finding the trip) over the booking screen, as the tabs' navigation shows it. */
    fun goToPairing() = (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.let { activity ->
        activity.runOnUiThread {
            // A double tap: the first tap's pairing step, added once its transaction runs, is not added again over it.
            if (activity.supportFragmentManager.apply { executePendingTransactions() }.findFragmentById(android.R.id.content)
                is com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment) return@runOnUiThread
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment())
                .addToBackStack(null).commit()
        }
    }

    // The pairing finalization's payment-method sheet (PairingFinalizationPaymentMethodListBottomSheetFragment,
    // over the finalization in the same container): the user's payment methods; the one chosen becomes the current one and,
    // the sheet closed, the finalization shows it.
    private fun showPairingPaymentMethods(from: androidx.fragment.app.Fragment) {
        from.parentFragmentManager.beginTransaction()
            .replace(from.id, com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment())
            .addToBackStack(null).commit()
    }

    fun inject(fragment: app.replay.BaseViewModelFragment<*>) {
        fragment as com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
        fragment.viewModelFactory = ViewModelFactory(Provider { pairingfinalization.PaymentMethodListSharedViewModel() })
        val sheet = {
            // the activity's, not the first sheet's (the list's view model outlives it)
            androidx.lifecycle.ViewModelProvider(activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity, fragment.viewModelFactory)[pairingfinalization.PaymentMethodListSharedViewModel::class.java]
        }
        fragment.fragmentViewModelFactory = ViewModelFactory(Provider {
            app.replay.ReplayAwareFlow( // a method picked is the paired trip's (PaymentFactory's SetPaymentMethodOnCurrentBookingUseCase) and the user's
                application, trackAnalyticsEvent, cardRepositoryHolder,
                paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository, setCurrentSelectedPaymentMethod), deletePaymentMethodUseCase,
                // a method chosen: the finalization reads it and the price again (PaymentFactory's onPaymentSelected, StartAdapter kind 2)
                { pairingFinalization?.let { app.di2.StartAdapter(0, it, pairing.finalization.PairingFinalizationViewModel::class.java, "onPaymentSelected", "onPaymentSelected()V", 0, 2).invoke() } },
                { activityTracker.getCurrentActivity()?.runOnUiThread { // also from a failed fetch's worker: the sheet, only while it is shown
                    if ((activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.findFragmentById(android.R.id.content)
                        is com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment) sheet().dismiss.value = Unit } },
                ::startAddCardFlow, // adding a card, as from the booking sheet's list
                { showCardActions(com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment(), it) },
                configurationRepository, concurrency.Dispatchers(),
                payment.likuma.LikumaPaymentPropertiesHolder(payment.likuma.data.LikumaPaymentRepository()),
            )
        })
    }

    // The pickup sheet's PickupViewModel (PickupAddressFragment gets it through its view model):
    // the favourite shortcuts; a favourite tapped is the booking's destination, then the offers; an add entry opens the add flow.
    private fun pickupViewModel(): app.booking.callback.PickupViewModel {
        lateinit var pickup: app.booking.callback.PickupViewModel
        val openAddFavourite: suspend (Any?) -> Any? = { type ->
            flowNavigator.navigate(navigation.Flow("com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity"),
                androidx.core.os.bundleOf("favouriteType" to type))
        }
        val favouriteAsDestination: suspend (Any?) -> Any? = select@{ id ->
            val favourite = (pickup.findFavourite(id as String) as? app.address.list.FavouriteModel)?.favourite ?: return@select null
            destinationThenOffers(favourite.address)
        }
        val favouriteActions: suspend (Any?) -> Any? = actions@{ id -> // as PlaceBookingCoordinator.showFavourite: the favourite's actions sheet
            val favourite = (pickup.findFavourite(id as String) as? app.address.list.FavouriteModel)?.favourite ?: return@actions null
            activityTracker.getCurrentActivity()?.runOnUiThread { flowNavigator.launchChangeFavouriteScreen(activityTracker.getCurrentActivity(), favourite) }
        }
        val none: suspend (Any?) -> Any? = { null }
        pickup = app.booking.callback.PickupViewModel(
            application, pairing.check.ShouldShowPairingUseCase(remoteSettingsProvider), requestUnratedBookingUseCase,
            app.booking.callback.FavouriteAddressRepository(favouritesRepository), app.format.ZonedDateFormatter(application),
            none, none, openAddFavourite, none, none, {}, favouriteActions, favouriteAsDestination, none, { goToPairing() },
            app.booking.callback.PickupLinkHandler { bookingId -> if (bookingId == null) goToDelivery() else openRatingScreen(bookingId) },
            trackAnalyticsEvent, app.messaging.MessageProvider(passengerMessagesDataSource),
        )
        return pickup
    }

    /** The first commit's BookingAddressUpdater: [address] is the destination of the booking not placed yet; then the offers. */
    private suspend fun destinationThenOffers(address: com.belronex.core.domain.model.address.DomainAddress) {
        if (app.booking.address.BookingAddressUpdater(booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder)
                .updateAddress(com.belronex.core.presentation.AddressFieldType.DESTINATION, address) is app.result2.Outcome.ErrorOutcome) return
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.bookingStartFragment)?.navigate(com.belronex.passengerapp.R.id.offerFragment)
        }
    }

    // The offer screen (OfferFragment, R.id.offerFragment in the booking sheet's graph): the fleets' offers
    // for the current booking from the API server; booked with the chosen offer (CreateBookingUseCaseImpl), then the wait
    // for a driver (ElnoViaCoordinator.showElnoVia). Its steps (PlaceBookingCoordinator's, which the root doesn't create) are the lambdas handed to it.
    val offerCouponUseCase by lazy { coupon.CouponUseCase(bookingRepository) }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        if (bookingRepository.current?.flightInfo == null) caltaRixSeen.currentCaltaRixSeenRepository.set(false) // a new booking's offers: asked for its flight (the store was kept for the run)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository)
            app.offerscreen.OfferViewModel(
                application, app.offer.repository.OfferRepository(bookingRepository, offerRepository), saveNotPlacedBookingOfferUseCase,
                app.offer.usecase.FetchOffersUseCase(offerRepository),
                {
                    when (val method = app.booking.paymentmethodlist.FetchBookingPaymentMethodUseCase(cardRepositoryHolder, bookingRepository).fetchPaymentMethod()) {
                        is app.result2.Result.Success -> results.Outcome.Success(method.data)
                        is app.result2.Result.Error -> results.Outcome.Failure()
                    }
                },
                { method ->
                    if (method !== app.payment.EmptyPaymentMethod && // none yet: the booking keeps none (as the delivery's updatePaymentInfo)
                        paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookingRepository).setCurrentSelectedPaymentMethod(method)
                        is app.result2.Outcome.EmptyOutcome) app.viewmodel.Completion.Success else app.viewmodel.Completion.Failure
                },
                app.booking.date.BookingDateFormatter(),
                app.booking.eta.SaveCurrentBookingEtaUseCase(currentBooking, bookingStateHolder),
                {
                    if (app.booking.notes.HasCurrentBookingNotesUseCase(currentBooking).hasNotes() is app.result2.Outcome.EmptyOutcome)
                        app.viewmodel.Completion.Success else app.viewmodel.Completion.Failure
                },
                app.notification.NotificationTracker(bookingRepository), offerCouponUseCase, createBookingUseCase, trackAnalyticsEvent,
                configurationRepository, bookingRepository, app.offerscreen.WalletUseCase(bookingRepository), app.card.CardRepository(),
                app.fare.format.FareFormatterImpl(application), app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()), app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()),
                app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()), paymentSheetController,
                { field, covered -> // goToAddressFromOffer (PlaceBookingCoordinator's AddressFieldRunnable): the address screen, or its no-coverage form
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        bookingSheetNavController()?.navigate(if (covered) OfferAddressArgs(field) else OfferAddressOnErrorArgs(field))
                    }
                },
                app.di2.FavouriteUpdateAction {}, goToDateSelection,
                { activityTracker.getCurrentActivity()?.runOnUiThread { paymentSheetController.show() } }, // goToPaymentSelector (also from the booking's IO worker)
                { activityTracker.getCurrentActivity()?.runOnUiThread { flowNavigator.launchChangeVehicleScreen(activityTracker.getCurrentActivity()) } }, // goToOfferList: the offer's tap opens the vehicle list (as PlaceBookingCoordinator.showChangeVehicle)
                ::goToBookingPaymentAuthorization, // goToPaymentAuthorization: the booking's card authorization
                app.ui.bankform.BankForm { bookingConfirmed() }, // PlaceBookingCoordinator.onBookingConfirmed: the ride step, or the prebooking's confirmation
                goToCustomFields, goToCaltaRix, goToCoupons, goToNotes,
                { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { bookingSheetNavController()?.popBackStack() } },
                offerCouponUseCase,
                app.coupon.ApplyCouponUseCase(offerCouponRepository, offerCouponUseCase),
                payment.likuma.LikumaPaymentPropertiesUseCase(currentBooking, bookingStateHolder), app.payment.confirmation.PaymentConfirmationUseCase(),
            )
        }).also { offerViewModelFactory = it }
    }

    // The ride's navigator (ElnoViaCoordinator, as navigation.AddressNavigator): the ride step's screens and steps.
    val elnoViaCoordinator by lazy {
        app.navigation.ElnoViaCoordinator(
            activityTracker, app.booking5.BookingHolder(bookingRepository), bookingDetailsFetcher, phoneDialer,
            app.navigation.NavigationHolder(object : app.navigation.PaymentService {}), trackAnalyticsEvent,
            app.navigation.DateTimePicker(activityTracker), configurationRepository,
        )
    }

    // The ride step when the dispatcher found no driver (the booking sheet's driverNotFoundFragment, shown by
    // ElnoViaCoordinator.showUnavailable); its screen reads the booking from the server.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        fragment.viewModelFactory = ViewModelFactory(Provider { drivernotfound.DriverNotFoundViewModel(application, bookingDetailsFetcher, app.navigation.DateTimePicker(activityTracker)) })
    }

    // The prebooking's vehicle changed on its edit screen; the store-rating prompt after a good rating.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository)
            app.booking.prebooking.PrebookingFlowViewModel(
                application, offerRepository, app.fare.format.FareFormatterImpl(application), bookingHistoryRepository,
                app.booking.prebooking.UpdatePrebookingVehicleUseCase(
                    currentBooking, app.booking.saveoffer.SavePlacedBookingOfferUseCase(currentBooking, bookingStateHolder), prebookingRepository),
                // the first commit's onOfferSelected on the edited prebooking: its OfferSelectedHandler (as the date's DateSelectedHandler),
                // once the server's price for the new vehicle is read
                {
                    readServerPrice()
                    editedPrebookingConfirmation?.let { it.viewModelScope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block = app.booking.prebooking.OfferSelectedHandler(it)) }
                    onceBookingStarted { bookingSheetNavController()?.popBackStack() }
                },
                { bookingSheetNavController()?.popBackStack() },
            )
        })
    }

    // The offer screen's vehicle list (OfferVehicleListFragment, opened by the offer's tap): every fleet's offer for the route; the
    // one chosen is the offer screen's (its onOfferSelected), which it then shows and books.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val vehicles = app.vehicles.FetchVehiclesUseCase(offerRepository)
            app.offer.vehicle.OfferVehicleListViewModel(
                application, trackAnalyticsEvent, app.trip.TripUseCase(vehicles), vehicles, app.currentoffer.FetchCurrentOfferUseCase(bookingRepository),
                app.fares.FareUseCase(offerCouponUseCase), app.promotions.FetchPromotionUseCase(offerCouponUseCase),
                app.scheduling.CheckScheduledBookingUseCase(bookingRepository), saveNotPlacedBookingOfferUseCase, app.fare.format.FareFormatterImpl(application),
                app.format.PercentFormatter(), app.format.TipPriceFormatter(), bookingHistoryRepository,
                { offer -> activityTracker.getCurrentActivity()?.runOnUiThread {
                    shownBookingSheetScreens().filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment>().firstOrNull()?.viewModel?.onOfferSelected(offer)
                    bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerVehicleListFragment)?.popBackStack()
                } },
                { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerVehicleListFragment)?.popBackStack() },
            )
        })
    }

    // The history's prebooking vehicle list (HistoryEditPrebookingVehicleListFragment): every fleet's offer for the booking's route;
    // the one chosen is saved on the booking, whose edit screen (the first commit's onOfferSelected, PlaceCallback) sends it to the server.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val coupons = coupon.CouponUseCase(historyPrebooking)
            val vehicles = app.vehicles.FetchVehiclesUseCase(offers.OfferRepository(fareApiClient, historyPrebooking))
            app.history.prebooking.HistoryEditPrebookingVehicleListViewModel(
                application, trackAnalyticsEvent, app.trip.TripUseCase(vehicles), vehicles, app.currentoffer.FetchCurrentOfferUseCase(historyPrebooking),
                app.fares.FareUseCase(coupons), app.promotions.FetchPromotionUseCase(coupons), app.scheduling.CheckScheduledBookingUseCase(historyPrebooking),
                app.booking.saveoffer.SavePlacedBookingOfferUseCase(booking.memory.CurrentBookingFromMemoryUseCase(historyPrebooking), app.booking.state.BookingStateHolder(historyPrebooking)),
                app.fare.format.FareFormatterImpl(application), app.format.PercentFormatter(), app.format.TipPriceFormatter(), bookingHistoryRepository,
                app.callbacks.PlaceCallback(1, editedHistoryPrebooking, app.prebooking2.PrebookingHistoryViewModel::class.java, "onOfferSelected",
                    "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0),
                { historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingVehicleListFragment)?.popBackStack() },
            )
        })
    }

    /**
     * RatingViewModel's onRequestStore: the store-rating prompt over the current screen, once (posted to it: the rating's
     * screen, and with it its view model's scope, may end as the rating is sent).
     */
    fun showStoreRatingPrompt() {
        activityTracker.onceStarted { // a stopped activity's fragments can't change
            val activity = activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity ?: return@onceStarted // the one started now (a turn makes another)
            if (!activity.isFinishing && !activity.supportFragmentManager.isDestroyed && activity.supportFragmentManager.findFragmentByTag("storeRating") == null) {
                com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment().showNow(activity.supportFragmentManager, "storeRating")
            }
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        fragment.viewModelFactory = ViewModelFactory(Provider {
            rating.BookingPlayStoreRatingViewModel(
                application, app.rating.RatingPrompt(preferences, applicationInfoRepository),
                { activityTracker.getCurrentActivity()?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + application.packageName))) },
                { dismissShownSheets(sheet) }, // the prompt shown now (the view model outlives a turn)
            )
        })
    }

    // The payment authorization's confirmation screen (PaymentAuthorizationConfirmationFragment in the
    // booking sheet), shown once the booking's card payment and the booking are confirmed; then the ride goes on.
    /** As BookingNavigator.goToPaymentAuthorizationConfirmed (PlaceBookingCoordinator has none in the first commit). */
    suspend fun goToPaymentAuthorizationConfirmed() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.paymentAuthorizationConfirmationFragment)
        Unit
    }

    fun inject(fragment: authorization.PaymentAuthorizationBaseFragment<*>) {
        fragment.sharedViewModelFactory = sharedBookingViewModelFactory
        (fragment as authorization.PaymentAuthorizationBaseFragment<app.paymentui.PaymentAuthorizationConfirmationViewModel>).viewModelFactory =
            ViewModelFactory(Provider {
                // As PlaceBookingCoordinator.onBookingConfirmed: an upcoming booking's details, else the ride step.
                app.paymentui.PaymentAuthorizationConfirmationViewModel(application) {
                    onceBookingStarted { // left while it showed (the app away): on the booking screen's return (a stopped activity's navigation is dropped)
                        if (bookingRepository.current?.status == booking.TripPhase.UPCOMING_BOOKING)
                            bookingSheetNavController()?.run { // the authorization and its confirmation left, as the ride step leaves them: back showed them again
                                previousBackStackEntry?.let { popBackStack(it.destination.id, true) }
                                navigate(com.belronex.passengerapp.R.id.bookDate)
                            }
                        else elnoViaCoordinator.showElnoVia()
                    }
                }
            })
    }

    /**
     * The delivery's card authorization (the delivery order's messageNotifier): the placed delivery awaits its payment as the
     * booking does (the current booking), and the booking sheet's delivery authorization opens by app.di.DeliveryPaymentAuthorizationArgs
     * with the card and the client secret of the booking's payment intent on the server.
     */
    fun goToDeliveryPaymentAuthorization(bookingId: String, placed: booking.BookingDetails) {
        bookingRepository.save(placed.copy(status = booking.TripPhase.REQUIRES_PAYMENT_CONFIRMATION))
        // Not in the screen's scopes: a turn ends the activity's, a destroy while away the order's view model's, and the authorization never opened.
        kotlinx.coroutines.MainScope().launch {
            val intent = apiClient.client(app.booking.prebooking.PrebookingPaymentApi::class.java).safeApiCall { it.getPaymentIntent(bookingId) }
            val secret = (intent as? app.network.NetworkResult.Success)?.data?.paymentSecret // none read: the authorization fails, aborting the delivery (it was left placed unpaid)
            onceBookingStarted { bookingSheetNavController()?.navigate(app.di.DeliveryPaymentAuthorizationArgs(placed.payment?.id, secret)) } // placed while the app was away: on its return
        }
    }

    /** A payment-method list's "add credit card": the add-card flow. */
    fun startAddCardFlow() = application.startActivity(android.content.Intent(application, com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity::class.java).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))

    /** As PlaceBookingCoordinator's PostStringPairTask: the booking sheet's card authorization, with the server's client secret. */
    fun goToBookingPaymentAuthorization(authorizationClientSecret: String, authorizationPaymentMethodId: String) {
        onceBookingStarted {
            bookingScreen?.get()?.let { app.callbacks.VoidActionRunner(0, offerViewModel(it), app.offerscreen.OfferViewModel::class.java, "onBusinessPaymentSelectedConfirmationDialogDismissed", "onBusinessPaymentSelectedConfirmationDialogDismissed()V", 0, 2).invoke() } // sent, as a confirmed booking's resetState: the offers, kept, ask the next one's business payment again
            bookingSheetNavController()?.navigate(app.di.BookingPaymentAuthorizationArgs(authorizationPaymentMethodId, authorizationClientSecret))
        }
    }

    // The offer screen's extras. Notes (NotesDialogFragment, R.id.notesDialogFragment): the passenger's
    // note for the driver, saved on the current booking; the offer screen's options show it.
    private val goToNotes: () -> Unit = { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerFragment)?.navigate(com.belronex.passengerapp.R.id.notesDialogFragment) }

    /** The offer screen's view model factory (OfferFragment's), for its sheets' lookups of the activity's offer view model. */
    private var offerViewModelFactory: ViewModelFactory<*>? = null

    /**
     * The offer screen's view model, kept by the booking activity, to show an extra's choice: the first commit's lookup of it
     * in the activity's store (app.lambda.ViewModelSupplier, kind 1).
     */
    private fun offerViewModel(activity: androidx.fragment.app.FragmentActivity = activityTracker.getCurrentActivity() as androidx.fragment.app.FragmentActivity) = // the current one: the sheets' view models outlive a turn
        app.lambda.ViewModelSupplier(1, activity, offerViewModelFactory).invoke() as app.offerscreen.OfferViewModel

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository)
            val validator = app.ui.util.ObjectFactory(0) // a note is 3 to 140 characters (the first commit's ObjectFactory)
            lanrenex.NotesViewModel(
                application, lanrenex.LoadNotesUseCase(currentBooking),
                app.booking3.SaveBookingNotesUseCaseImpl(validator, currentBooking, bookingStateHolder), validator, trackAnalyticsEvent,
                { offerViewModel().let { it.viewModelScope.launch(block = app.offerscreen.onNotesSubmittedLambda(it)) } },
                { bookingSheetNavController()?.popBackStack() },
            )
        })
    }

    // A placed prebooking's destination changed from its edit screen (EditPrebookingConfirmationFragment) on
    // the booking sheet's destination search (SearchPrebookingConfirmationDestinationAddressFragment): the API server's matches
    // for the typed text; the chosen one becomes the prebooking's destination, on the server too; back on the edit screen.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { onceBookingStarted { bookingSheetNavController()?.popBackStack() } }, null, null, trackAnalyticsEvent,
                app.usecase.SelectPrebookingDestinationUseCase(bookingRepository, prebookingRepository),
                // the first commit's onDestinationAddressSet: its DestinationAddressSetHandler, as the pickup's (ViewModelLaunchTask)
                { editedPrebookingConfirmation?.let { it.viewModelScope.launch(block = app.booking.prebooking.DestinationAddressSetHandler(it)) } },
            )
        })
    }

    // The offer screen's coupons (OfferCouponListFragment, R.id.offerCouponListFragment): a code typed is added to
    // the passenger's coupons on the server; a coupon applied there is the booking's (its code in the booking request).
    private val goToCoupons: () -> Unit = { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerFragment)?.navigate(com.belronex.passengerapp.R.id.offerCouponListFragment) }

    /** The passenger's coupons that an offer can take: theirs on the server. */
    private val offerCouponRepository = app.coupon.CouponRepository {
        when (val result = couponFetcher.fetchCouponsAsync()) {
            is app.result2.Result.Success -> app.result2.Result.Success(result.data.map { it.toBookingCoupon() }.sortedByDescending { it.code == offerCouponUseCase.selectedCode() }) // the booking's first: ApplyCouponUseCase applies the first again
            is app.result2.Result.Error -> result
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.coupons.OfferCouponListViewModel(
                application, couponRepository, di.CouponListDependencies(), app.format.SentryExceptionMapper(application),
                app.di5.TipPriceFormatterFactory.provideTipPriceFormatter(app.format.di.FormatModule()),
                { closeBookingSheet(com.belronex.passengerapp.R.id.offerCouponListFragment) },
                trackAnalyticsEvent, app.data.fleet.FleetRepository(couponFetcher, offerCouponUseCase), offerCouponUseCase,
                app.domain.offer.OfferValidator(bookingRepository), configurationRepository,
                { offerViewModel().onCouponSelected() },
            )
        })
    }

    // A placed prebooking's pickup changed from its edit screen on the booking sheet's pickup search
    // (SearchPrebookingConfirmationPickupAddressFragment), as the destination's search: the chosen match becomes its pickup, on the server too.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val pickupSet = app.callbacks.ViewModelLaunchTask(0, editedPrebookingConfirmation, app.booking.prebooking.PrebookingConfirmationViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0, 0)
            addresssearch.SearchPrebookingConfirmationPickupAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { onceBookingStarted { bookingSheetNavController()?.popBackStack() } }, null, null, trackAnalyticsEvent,
                app.di5.PairingServiceModule.provideSelectPrebookingPickupUseCase(app.di5.BookingModule(), bookingRepository, prebookingRepository), { pickupSet.invoke() },
            )
        })
    }

    // The pickup date from the offer screen's later button: the booking sheet's date selection
    // (OfferDateBottomSheetFragment, R.id.dateTimePickerFragment); the date chosen is shown on the offer screen's book button,
    // and the booking placed is a prebooking, whose confirmation (R.id.bookDate) follows.
    private val goToDateSelection: () -> Unit = { bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.offerFragment)?.navigate(com.belronex.passengerapp.R.id.dateTimePickerFragment) }

    /** The date selection saved the booking's date: opened from the offer screen, its onDateSelectedLambda reads the date and prices again. */
    private fun dateChosen() {
        if (bookingSheetNavController()?.previousBackStackEntry?.destination?.id != com.belronex.passengerapp.R.id.offerFragment) return
        val activity = activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity ?: return
        val offers = offerViewModel(activity)
        offers.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO, block = app.offerscreen.onDateSelectedLambda(offers))
    }

    /** The menu's badge from a fresh read of the bookings in progress (PlaceBookingCoordinator's bookingListRepository.getProgressBooking()). */
    private fun readBookingsInProgressAgain() =
        (activityTracker.getCurrentActivity() as? com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity)?.showActiveBookingsCount(0)

    /** The placed booking's price that the server keeps (the fare less a coupon's discount), into the current booking, as the prebooking's screens show it. */
    private suspend fun readServerPrice() {
        bookingRepository.current?.bookingId?.let { id -> (bookingHistoryRepository.fetchBooking(id) as? app.result2.Result.Success)?.data?.pricing }
            ?.let { pricing -> bookingRepository.update { it.pricing = pricing } }
    }

    /** The offer screen's booking confirmed (PlaceBookingCoordinator.onBookingConfirmed): a prebooking's confirmation, else the ride step. */
    private suspend fun bookingConfirmed() {
        readBookingsInProgressAgain() // the menu's badge counts this one
        // the ride step: the first commit's app.callbacks.ActionPair, kind 1 (AddressNavigator.navigateNext), unless confirmed for later (by the
        // confirmed phase, as the first commit's onBookingConfirmed: a booking for later that the server started at once is a ride)
        if (bookingRepository.current?.status != booking.TripPhase.UPCOMING_BOOKING) return onceBookingStarted { // booked while the app is away or another screen is on top: on the booking screen's return
            app.callbacks.ActionPair(0, elnoViaCoordinator, navigation.AddressNavigator::class.java, "navigateNext", "navigateNext()V", 0, 1).invoke() }
        readServerPrice()
        bookingScreen?.get()?.whenStarted { // another of the app's screens may be on top: the booking screen's, on the return
            bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.bookDate)
        }
    }

    // The flight info. A booking picked up at an airport asks for the passenger's flight once
    // (FlightInfoValidation): the offer screen opens the flight info sheet (OfferCaltaRixFragment, R.id.offerCaltaRixFragment);
    // the flight sent is saved on the current booking, and the booking goes on with it (its flight number in the request).
    private val caltaRixSeen = flight.tracker.SetCaltaRixSeenUseCase(state.StateRepository())
    private val flightInfoValidation get() = app.di5.DispatchModule.provideFlightInfoValidation(app.di5.BookingValidationModule(), airport.AirportLookup(), caltaRixSeen)
    private val goToCaltaRix: () -> Unit = {
        onceBookingStarted { bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.offerCaltaRixFragment) }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val flightInfoValidator = validation.FlightInfoValidator()
            val bookingGoesOn: () -> Unit = { activityTracker.getCurrentActivity()?.runOnUiThread { offerViewModel().sendBookingRequest() } }
            app.caltarix.ui.DefaultCaltaRixViewModel(
                application, time.TimeFormatter(), app.validation.InputValidator(object : coupon.CodeValidator {
                    override fun isValid(value: String?) = flightInfoValidator.isValid(app.flight.FlightInfo(number = value))
                }),
                bookingflightinfo.BookingFlightInfoUseCase(bookingRepository), arrivaltime.ArrivalTimeRepository(bookingRepository),
                app.di5.FlightInfoModule.provideSaveNotPlacedBookingFlightInfoUseCase(app.di5.BookingModule(),
                    booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder, flightInfoValidator),
                caltaRixSeen,
                { app.result2.Result.Success(it) }, // the arrival time as the passenger gave it
                bookingGoesOn, // skipped, where the settings allow it (CurrencyRepository.isSkipEnabled): without the flight
                bookingGoesOn,
                { closeBookingSheet(com.belronex.passengerapp.R.id.offerCaltaRixFragment) },
                trackAnalyticsEvent, formvalidation.FormValidator(flightInfoValidator), configurationRepository,
            )
        })
    }

    // An upcoming prebooking's destination or pickup changed from its edit screen in the ride history, on the
    // first commit's history searches: the chosen match becomes the booking's address on the API server; back on the edit screen.
    private fun historyAddressSearchDismiss() {
        activityTracker.onceStarted { historyNavController()?.popBackStack() }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                ::historyAddressSearchDismiss, null, null, trackAnalyticsEvent,
                app.usecase.SelectPrebookingDestinationUseCase(historyPrebooking, prebookingRepository),
                // the first commit's onDestinationAddressSet: its DestinationAddressSetHandler, as the pickup's (MultiStepLauncher)
                { editedHistoryPrebooking?.let { it.viewModelScope.launch(block = app.booking.prebooking.DestinationAddressSetHandler(it)) } },
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment) {
        fragment.favouriteActionsViewModelProvider = ViewModelFactory(Provider { favourites.AddressMapState(application) })
        fragment.viewModelFactory = ViewModelFactory(Provider {
            val pickupSet = app.callbacks.MultiStepLauncher(0, editedHistoryPrebooking, app.prebooking2.PrebookingHistoryViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0, 0)
            addresssearch.SearchHistoryEditPrebookingPickupAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                ::historyAddressSearchDismiss, null, null, trackAnalyticsEvent,
                app.di5.PairingServiceModule.provideSelectPrebookingPickupUseCase(app.di5.BookingModule(), historyPrebooking, prebookingRepository), { pickupSet.invoke() },
            )
        })
    }

    // A paired trip paid by card is authorized on the pairing's authorization screen (PairingPaymentAuthorizationFragment),
    // shown over the booking screen where the pairing's screens are, as the pairing coordinator's routes take it (PairingCoordinatorImpl).
    /**
     * As the pairing coordinator's goToPaymentAuthorization (TabDirections.actionTabsToPaymentAuthorization): once the finalization
     * has been left (its booking is made), the authorization in the same container, with the server's client secret and the card.
     */
    fun goToPairingPaymentAuthorization(authorizationClientSecret: String, authorizationPaymentMethodId: String) {
        val activity = activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity ?: return
        activity.runOnUiThread {
            val fragments = activity.supportFragmentManager
            val show = {
                val screen = com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment()
                screen.arguments = androidx.core.os.bundleOf("authorizationClientSecret" to authorizationClientSecret,
                    "authorizationPaymentMethodId" to authorizationPaymentMethodId)
                fragments.beginTransaction().replace(android.R.id.content, screen).addToBackStack(null).commit()
            }
            // The finalization may already have been left (its booking made) before this runs: then at once.
            if (fragments.findFragmentById(android.R.id.content) !is com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment) show()
            else fragments.addOnBackStackChangedListener(object : androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    fragments.removeOnBackStackChangedListener(this)
                    show()
                }
            })
        }
    }

    /** As PairingCoordinatorImpl.onBookingConfirmed: the pairing's screens left, the ride step follows the paired trip (actionTabsToOnRoute). */
    private val pairingBookingConfirmed: suspend () -> Unit = {
        bookingBeforePairing = null
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.takeIf { it.backStackEntryCount > 0 }
                ?.let { it.popBackStack(it.getBackStackEntryAt(0).id, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        }
        elnoViaCoordinator.showElnoVia()
    }

    /** As PairingCoordinatorImpl.onPaymentAuthorizationDismissed: the booking given up, back from the authorization. */
    private val pairingAuthorizationDismissed: suspend () -> Unit = {
        bookingBeforePayment?.let(bookingRepository::save) ?: bookingRepository.clear()
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.popBackStack()
        }
    }

    // The custom fields that the booking's fleet asks for (the API server's fleet settings). Placing the
    // booking checks them (CustomFieldsValidation); missing, the offer screen opens their dialog (CustomFieldDialogFragment,
    // R.id.customFieldDialogFragment); saved on the booking, the offer screen sends it again with them.
    val customFieldsRepository by lazy {
        customfields.CustomFieldsRepository(app.di5.CustomFieldsApiClientModule.provideNetworkClient(app.di5.BookingValidationModule(), apiClient.retrofitBuilder), bookingRepository)
    }
    val customFieldsValidation by lazy {
        app.bookingvalidation.CustomFieldsValidation(customFieldsRepository, fieldpolicy.CustomFieldsPolicy())
    }
    private val goToCustomFields: () -> Unit = {
        onceBookingStarted { bookingSheetNavController()?.navigate(com.belronex.passengerapp.R.id.customFieldDialogFragment) }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.customfields.CustomFieldsViewModel(
                application, customFieldsRepository::getCustomFields,
                app.di5.PaymentModule.provideSaveCustomFieldsUseCase(app.di5.BookingModule(), booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository), bookingStateHolder,
                    fieldpolicy.CustomFieldsPolicy()),
                { offerViewModel().onCustomFieldsSubmitted() },
                { activityTracker.getCurrentActivity()?.runOnUiThread { dismissShownSheets(sheet) } },
            )
        })
    }

    // The flight of a placed prebooking, from its edit screen (EditPrebookingConfirmationFragment's flight row)
    // in the flight info sheet (EditPrebookingConfirmationCaltaRixFragment): the flight sent is the prebooking's on the API server.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            prebookingFlightSheet(fragment, bookingRepository, { bookingSheetNavController() }, com.belronex.passengerapp.R.id.editPrebookingConfirmationCaltaRixFragment) {
                // sent: the edit screen below reads the booking with it again (FlightInfoUpdatedHandler redrew the one it held); the booking
                // sheet's shown now (the view model outlives a turn)
                onceBookingStarted { bookingSheetScreens().filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment>()
                    .firstOrNull()?.viewModel?.onStarted() } // answered while another screen is on top: on the booking screen's return
            }
        })
    }

    /** A placed prebooking's flight info sheet over [store] (its booking), closed off [navController]'s [sheet]; [sent] once saved. */
    private fun prebookingFlightSheet(fragment: androidx.fragment.app.Fragment, store: booking.BookingRepository,
                                      navController: () -> androidx.navigation.NavController?, sheet: Int, sent: () -> Unit) =
        validation.FlightInfoValidator().let { flightInfoValidator ->
            val close = { // once its screen is started (saved while away, on the return): the booking screen's sheet, or the history's (the current activity)
                (if (store === bookingRepository) ::onceBookingStarted else activityTracker::onceStarted) {
                    navController()?.takeIf { it.currentDestination?.id == sheet }?.popBackStack()
                }; Unit
            }
            val currentBooking = booking.memory.CurrentBookingFromMemoryUseCase(store)
            app.booking.prebooking.PrebookingAltViewModel(
                application, time.TimeFormatter(), app.validation.InputValidator(object : coupon.CodeValidator {
                    override fun isValid(value: String?) = flightInfoValidator.isValid(app.flight.FlightInfo(number = value))
                }),
                bookingflightinfo.BookingFlightInfoUseCase(store), arrivaltime.ArrivalTimeRepository(store),
                app.booking.prebooking.UpdatePrebookingFlightUseCase(
                    currentBooking, app.usecase.flightnumber.SavePlacedBookingFlightInfoUseCase(currentBooking, app.booking.state.BookingStateHolder(store), flightInfoValidator), prebookingRepository, flightInfoValidator),
                caltaRixSeen,
                { app.result2.Result.Success(it) }, // the arrival time as the passenger gave it
                sent, close, trackAnalyticsEvent, formvalidation.FormValidator(flightInfoValidator), configurationRepository,
            )
        }

    // The reason sheets of a booking cancelled while it waits for its confirmation (the booking sheet's
    // waitingConfirmationCancellationReasonListFragment): the fixed reasons, OTHER going on to the typed one; then the ride ends.
    fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?) = showCustomCancellationReason(com.belronex.passengerapp.R.id.waitingConfirmationCustomCancellationReasonFragment, bookingId)

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            lateinit var reasons: app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel // not the fragment: a turn ends it, and the view model outlives it
            app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListViewModel(
                application, cancellationEnd(), { goToWaitingConfirmationCustomCancellationReason(reasons.bookingId) },
                app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            ).also { reasons = it }
        })
    }

    // A placed prebooking's stop changed from its edit screen, in the booking sheet (EditPrebookingConfirmationFragment)
    // or in the ride history (HistoryEditPrebookingFragment), on the first commit's stop searches (SearchPrebookingConfirmationViaAddressFragment,
    // SearchHistoryEditPrebookingViaAddressFragment; the stop's id is their query): the chosen match replaces that stop, on the API server too.
    private fun goToVia(stopId: String) {
        bookingSheetNavController()?.shownOn(com.belronex.passengerapp.R.id.editPrebookingConfirmationFragment)?.navigate(com.belronex.passengerapp.R.id.prebookingConfirmationViaAddressFragment, androidx.core.os.bundleOf("query" to stopId))
    }

    private fun historyGoToVia(edited: app.booking.prebooking.EditPrebookingViewModel, stopId: String) {
        edited.booking?.let {
            historyPrebooking.save(it.copy(isDraft = false))
            historyNavController()?.shownOn(com.belronex.passengerapp.R.id.historyEditPrebookingFragment)?.navigate(com.belronex.passengerapp.R.id.historyEditPrebookingViaAddressFragment, androidx.core.os.bundleOf("query" to stopId))
        }
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment) {
        fragment.favouriteActionsViewModel = favourites.AddressMapState(application)
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchPrebookingConfirmationViaAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                { onceBookingStarted { bookingSheetNavController()?.popBackStack() } }, null, null, trackAnalyticsEvent,
                app.usecase.SelectViaUseCase(bookingRepository, prebookingRepository),
                // the first commit's onViaSet on the edited prebooking: app.callbacks.ScreenStartAdapter, kind 1 (its viaSet)
                { editedPrebookingConfirmation?.let { app.callbacks.ScreenStartAdapter(0, it, app.booking.prebooking.PrebookingConfirmationViewModel::class.java, "onViaSet", "onViaSet()V", 0, 1).invoke() } },
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonViewModel(
                application, cancellationEnd(), app.cancellationreason.ReasonRepository(), trackAnalyticsEvent, remoteSyncGateway,
            )
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment) {
        fragment.favouriteActionsViewModelProvider = ViewModelFactory(Provider { favourites.AddressMapState(application) })
        fragment.viewModelFactory = ViewModelFactory(Provider {
            addresssearch.SearchHistoryEditPrebookingViaAddressViewModel(
                application, autocomplete.AddressAutoCompleteHelper(localizedApiClient), localizedApiClient,
                ::historyAddressSearchDismiss, null, null, trackAnalyticsEvent,
                app.usecase.SelectViaUseCase(historyPrebooking, prebookingRepository),
                // the stop set: the edited prebooking read again from the server (app.callbacks.LoaderAdapter, kind 0), as its date and flight are
                { editedHistoryPrebooking?.let { app.callbacks.LoaderAdapter(0, it, app.prebooking2.PrebookingHistoryViewModel::class.java, "loadPrebookings", "loadPrebookings()V", 0, 0).invoke() } },
            )
        })
    }

    // The tip sheet during the ride (TipBottomSheetFragment, opened from the driver details): a tip,
    // a percentage of the fare or an amount, set on the booking on the API server.
    fun injectTipBottomSheet(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.ui.tipsheet.SetTipBookingViewModel(
                application, quatebex.FetchQuateBexUseCase(booking.memory.CurrentBookingFromMemoryUseCase(bookingRepository)),
                updateBookingPercentageTipUseCase, updateBookingCurrencyTipUseCase, percent.PercentageMasker(), currency.CurrencyMasker(),
                coupon.AmountLimits(application), trackAnalyticsEvent, configurationRepository, elnoViaCoordinator::onSetTipDismissed,
            )
        })
    }

    // The pickup sheet's card of the user's last completed ride that is not rated (a week back at most,
    // from the API server's list of past bookings); tapping it opens the ride's rating (openRatingScreen).
    val ratedBookingIds by lazy { app.booking.unrated.RatedBookingIds(preferences) }
    val requestUnratedBookingUseCase by lazy {
        app.booking.unrated.RequestUnratedBookingUseCase(preferences, app.usecase.unrated.FetchUnratedBookingUseCaseImpl(
            bookings.BookingsRepository(apiClient.client(bookings.BookingsApi::class.java)), stringlists.StringListHolder(ratedBookingIds),
        ))
    }
    // The flight of an upcoming prebooking edited from the ride history (HistoryEditPrebookingFragment's
    // flight row), in the history's flight info sheet (HistoryEditPrebookingCaltaRixFragment): sent to the API server.
    fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            prebookingFlightSheet(fragment, historyPrebooking, { historyNavController() }, com.belronex.passengerapp.R.id.historyEditPrebookingCaltaRixFragment) {
                // sent: the edit screen below reads the booking again from the server, as the first commit's onFlightInfoUpdated
                // reference does (PaymentModule2's app.callbacks.ActionRunnerB, mode 0, on the history's prebooking)
                app.callbacks.ActionRunnerB(0, editedHistoryPrebooking, app.prebooking2.PrebookingHistoryViewModel::class.java, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0, 0).invoke()
            }
        })
    }

    // The pairing code step through its Hilt-style base (app.account.HiltFragment, FragmentInjector)
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment) {
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.account.PairingCodeValidationViewModel(application, pairingRepository) { paired -> showPairingFinalization(pairingScreen(), paired) }
        })
    }

    // The pairing finalization's addresses, those of the current booking (pairing.finalization.fetchAddressSuspend)
    private val pairingBookingEventSource = object : bookingevents.BookingEventSource {
        override suspend fun await() = when (val current = bookingRepository.getCurrentBooking()) {
            is app.result2.Result.Success -> app.result2.Result.Success(pairing.finalization.DomainAddresses(current.data.pickup, current.data.destination))
            is app.result2.Result.Error -> current
        }
    }

    // A card's actions sheet in the delivery's and the pairing's payment-method lists (Delivery- and
    // PairingCreditCardActionsBottomSheetFragment): the payment-method list's view model, as in the booking sheet's;
    // a card deleted there is gone on the server, and the sheet closes.
    fun inject(fragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents(
                application, { dismissShownSheets(sheet) // and the list under it shows the methods left
                    shownBookingSheetScreens().filterIsInstance<com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment>().forEach { it.fragmentViewModel.onStopped() } },
                deletePaymentMethodUseCase, trackAnalyticsEvent)
        })
    }

    fun inject(fragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment) {
        val sheet = fragment.javaClass // not the fragment: a turn ends it, and the view model outlives it
        fragment.viewModelFactory = ViewModelFactory(Provider {
            app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents(
                application, { dismissShownSheets(sheet) // and the list under it shows the methods left
                    (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                        .filterIsInstance<com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment>().forEach { it.fragmentViewModel.onStopped() } },
                deletePaymentMethodUseCase, trackAnalyticsEvent)
        })
    }

    // The view model outlives the sheet it was made for (it is kept in the activity): it closes whichever of these sheets is shown,
    // at once, so that a sheet that the booking opens next (the flight after the custom fields) isn't popped with it.
    private fun dismissShownSheets(type: Class<out androidx.fragment.app.DialogFragment>) {
        fun androidx.fragment.app.FragmentManager.dismissIn() {
            fragments.forEach { if (type.isInstance(it)) (it as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss().also { executePendingTransactions() } else it.childFragmentManager.dismissIn() }
        }
        (activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.dismissIn()
    }

    // The favourite actions sheet (FavouriteActionsBottomSheetFragment, both copies), kept in the activity's store:
    // it deletes its favourite on the server (the favourites' observers are told), then closes.
    fun injectFavouriteActions(fragment: app.screens.cardactions.AbstractBottomSheetFragment<favourites.AddressMapState>) {
        fragment.viewModelFactory = favouriteActionsFactory(fragment.javaClass) // not the fragment: a turn ends it, and the view model outlives it
    }

    private fun favouriteActionsFactory(sheet: Class<out androidx.fragment.app.DialogFragment>) = ViewModelFactory(Provider {
        favourites.AddressMapState(application, { dismissShownSheets(sheet) }, deleteFavouriteUseCase)
    })

    // A card's more-options in the delivery's and the pairing's payment-method lists opens its actions sheet
    // (Delivery-/PairingCreditCardActionsBottomSheetFragment, the card in its "card" argument), as the first commit's routes
    // do (PlaceDeliveryCoordinator.showCardDetails, PairingCoordinatorImpl.showCard / CardDetailsRunnable); other methods have none.
    private fun showCardActions(sheet: androidx.fragment.app.DialogFragment, method: Any?) {
        val card = method as? com.belronex.core.domain.model.payment.paymentMethods.DomainCard ?: return
        val activity = activityTracker.getCurrentActivity() as? androidx.fragment.app.FragmentActivity ?: return
        sheet.arguments = androidx.core.os.bundleOf("card" to card)
        activity.runOnUiThread { activity.supportFragmentManager.showOnce("cardActions") { sheet } } // not again while shown (a double tap's first sheet)
    }
}

/**
 * This nav controller while [screen] is shown: a screen that a tap opens, opened from the screen tapped only (as the first commit's
 * DialogNavigator.showAlert); a double tap, or another cell's tap, before the first screen opened finds it shown, and opens nothing again.
 */
fun androidx.navigation.NavController.shownOn(screen: Int) = takeIf { it.currentDestination?.id == screen }

/** [step] once the current activity is started: asked for while the app was away, it is taken on its return (a stopped activity's navigation is dropped). */
fun app.lifecycle.tracking.ActivityTracker.onceStarted(step: () -> Unit) {
    (getCurrentActivity() as? androidx.fragment.app.FragmentActivity)?.onceStarted(step)
}

/**
 * [step] on the main thread once this activity is started (posted there, then at once if it is). Ended first but not
 * finished (turned while away, or by the system under another screen), its next instance takes it (the steps look the screen up).
 */
fun androidx.fragment.app.FragmentActivity.onceStarted(step: () -> Unit) = runOnUiThread { // also from a worker: the lifecycle is watched on the main thread
    if (lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) return@runOnUiThread handOn(step)
    var ran = false
    val ended = androidx.lifecycle.LifecycleEventObserver { _, event -> // told at once: the next instance may come in the same step
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && !ran) handOn(step)
    }
    lifecycle.addObserver(ended)
    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) { withStarted { ran = true; step() }; lifecycle.removeObserver(ended) }
}

private fun androidx.fragment.app.FragmentActivity.handOn(step: () -> Unit) {
    if (!isFinishing) application.registerActivityLifecycleCallbacks(NextInstance(javaClass, step))
}

/** As [onceStarted], for a suspending caller: it goes on once [step] has run. */
suspend fun androidx.fragment.app.FragmentActivity.whenStarted(step: () -> Unit) =
    kotlinx.coroutines.CompletableDeferred<Unit>().also { done -> onceStarted { step(); done.complete(Unit) } }.await()

/** Hands a step of [onceStarted] to the next activity of [type] made. */
private class NextInstance(private val type: Class<*>, private val step: () -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) {
        if (activity.javaClass != type) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        (activity as androidx.fragment.app.FragmentActivity).onceStarted(step)
    }
    override fun onActivityStarted(activity: android.app.Activity) = Unit
    override fun onActivityResumed(activity: android.app.Activity) = Unit
    override fun onActivityPaused(activity: android.app.Activity) = Unit
    override fun onActivityStopped(activity: android.app.Activity) = Unit
    override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) = Unit
    override fun onActivityDestroyed(activity: android.app.Activity) = Unit
}
