/*
 * Providers wire the credit-cards, booking-confirmation and support screens, plus search, network
 * and feature-config helpers. The confirmation view model receives three history-navigator
 * callbacks: edit, add-to-calendar and back. Of these, add-to-calendar returns an EmptyResult
 * rather than nothing. The support view model instead binds its callbacks to the
 * ElnoViaCoordinator under the SupportNavigator type. Each provider builds new objects from its
 * arguments, and the class keeps no state.
 */
package app.di2;

import android.app.Application;

import actions.WaitingAction;
import bookings.PrebookingsRepository;
import calendar.CalendarRepository;
import cancellation.CancelBookingUseCase;
import cards.CreditCardsViewModel;
import configuration.ConfigurationRepository;
import context.ContextProvider;
import creditcards.CreditCardsStarter;
import creditcards.CreditCardsStarterImpl;
import featureconfig.FeatureConfigUseCase;
import flags.FeatureFlags;
import formatting.DateFormatProvider;
import geocoding.GeocodingRepository;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import http.NetworkClient;
import inject.DiModule;
import app.navigation.ElnoViaCoordinator;
import navparams.NavigationParamsStore;
import network.NetworkRepository;
import payments.PaymentMethodsRepository;
import places.PlacesClient;
import prebooking.HistoryConfirmationViewModel;
import provider.ProviderModule;
import elnovia.SupportNavigator;
import scope.AppScope;
import screens.AddToCalendarAdapter;
import screens.ModuleAlias;
import screens.ScreenModule;
import search.SearchDelegate;
import searchsetup.SearchModule;
import services.RepositoryModule;
import services.ServiceModule;
import support.SupportViewModel;
import supportcall.SupportCaller;

public final class HistoryConfirmationModule implements DiModule {

    public static CreditCardsViewModel provideCreditCardsViewModel(ProviderModule providerModule,
            Application application, NavigationParamsStore navigationParamsStore,
            CreditCardsStarterImpl creditCardsStarter) {
        // The adapter is bound to the CreditCardsStarterImpl that EntryModule provides. Its
        // leading 2 matches start's navigation-params and continuation parameters.
        return new CreditCardsViewModel(application, navigationParamsStore,
                new CreditCardsStartAdapter(2, creditCardsStarter, CreditCardsStarter.class, "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0));
    }

    public static SearchDelegate provideSearchDelegate(SearchModule searchModule, ContextProvider contextProvider,
            PlacesClient placesClient, GeocodingRepository geocodingRepository,
            ConfigurationRepository configurationRepository) {
        // No Application parameter is declared, so the SearchDelegate's first argument is read
        // from the context provider.
        Application application = contextProvider.getApplication();
        // The third argument is null, where the PrivacyAndSupportModule provider passes a
        // RecentAddressesUseCase. This call also adds a trailing 4, which the other call leaves
        // out. A SearchDelegate from this provider therefore gets no recent-addresses source.
        return new SearchDelegate(application, geocodingRepository, null, placesClient, configurationRepository, 4);
    }

    public static HistoryConfirmationViewModel provideHistoryConfirmationViewModel(ScreenModule screenModule,
            Application application, HistoryNavigatorImpl historyNavigator, DateFormatProvider dateFormatProvider,
            AppScope appScope, PrebookingsRepository prebookingsRepository, CalendarRepository calendarRepository,
            CancelBookingUseCase cancelBookingUseCase, PaymentMethodsRepository paymentMethodsRepository,
            analytics.TrackAnalyticsEventUseCase replayUtil, ConfigurationRepository configurationRepository) {
        // The back handler is suspending: it takes a continuation and returns Object.
        HistoryConfirmationBackAdapter backFromConfirmation = new HistoryConfirmationBackAdapter(1, historyNavigator,
                HistoryNavigator.class, "onBackFromHistoryConfirmation",
                "onBackFromHistoryConfirmation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        EditPrebookingAdapter editPrebooking = new EditPrebookingAdapter(0, historyNavigator, HistoryNavigator.class,
                "goToHistoryEditPrebooking", "goToHistoryEditPrebooking()V", 0, 1);
        // addToCalendar takes a DomainEvent and returns an EmptyResult, so this callback gives the
        // view model a result back, unlike the ()V callbacks.
        AddToCalendarAdapter addToCalendar = new AddToCalendarAdapter(1, historyNavigator, HistoryNavigator.class,
                "addToCalendar",
                "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;",
                0, 0);
        // The constructor takes editPrebooking, addToCalendar and backFromConfirmation in that
        // order, which differs from the order they are built in.
        return new HistoryConfirmationViewModel(application, dateFormatProvider, appScope, prebookingsRepository,
                paymentMethodsRepository, editPrebooking, addToCalendar, backFromConfirmation, calendarRepository,
                cancelBookingUseCase, replayUtil, configurationRepository);
    }

    public static NetworkRepository provideNetworkRepository(ServiceModule serviceModule,
            NetworkClient networkClient) {
        return new NetworkRepository(networkClient);
    }

    public static FeatureConfigUseCase provideFeatureConfigUseCase(RepositoryModule repositoryModule,
            ConfigurationRepository configurationRepository) {
        return new FeatureConfigUseCase(configurationRepository);
    }

    public static SupportViewModel provideSupportViewModel(ModuleAlias moduleAlias, Application application,
            ElnoViaCoordinator elnoViaCoordinator, FeatureFlags featureFlags,
            analytics.TrackAnalyticsEventUseCase replayUtil, SupportCaller supportCaller) {
        // end is suspending, and goToWaitingConfirmationCustomCancellationReason takes a String.
        // Both run on the coordinator passed in.
        return new SupportViewModel(application,
                new EndCallAction(1, elnoViaCoordinator, SupportNavigator.class, "end",
                        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
                new WaitingAction(1, elnoViaCoordinator, SupportNavigator.class,
                        "goToWaitingConfirmationCustomCancellationReason",
                        "goToWaitingConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0, 2),
                featureFlags, replayUtil, supportCaller);
    }
}
