/*
 * Static factory methods centred on the CaltaRix screen, plus a tracker state, a fare formatter, a
 * booking analytics tracker and a user settings repository. provideTrackerModel follows the same
 * steps as provideCaltaRixModel in FlightProviders. It reads the current activity and resolves the
 * booking extras view model lazily from its ViewModelStore. It then wraps coordinator and
 * extras-model methods as callbacks for a new CaltaRixViewModel. provideUserSettingsStore combines
 * the remote API and a cache with a freshly made EntityMapper.
 */
package app.di3;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.analytics.BookingAnalyticsTracker;
import app.analytics.ScreenAnalytics;
import app.analyticsdata.AnalyticsDataSource;
import app.auth.AuthRepository;
import app.bookingextras.BookingExtrasViewModel;
import app.callbacks.BookingViewModelModule;
import app.callbacks.PickTimeReference;
import app.callbacks.TrackerDismissedCallback;
import app.callbacks.TrackerSubmitCallback;
import app.callbacks.TrackerSubmittedReference;
import app.configuration.ConfigurationRepository;
import app.core.CoreModule;
import app.currentbooking.CurrentBookingRepository;
import app.di.ViewModelFactory;
import app.di5.RepositoryModule;
import app.di5.UseCaseModule;
import app.dispatchers.CoroutineDispatchers;
import app.fare.format.FareFormatter;
import app.flightinfo.CaltaRixUseCase;
import app.flightlookup.FlightLookup;
import app.flightnumber.FlightNumberValidator;
import app.flightstatus.FlightStatusRepository;
import app.caltarix.ui.CaltaRixViewModel;
import app.initializers.TrackerViewModelInitializer;
import app.lifecycle.tracking.ActivityTracker;
import app.mapping.EntityMapper;
import app.modules.ApplicationModule;
import app.navigation.PlaceBookingCoordinator;
import navigation.BookingNavigator;
import app.privacy.PrivacyPolicy;
import app.trackerstate.TrackerState;
import app.usersettings.remote.UserSettingsApi;
import app.usersettings.remote.UserSettingsCache;
import app.usersettings.UserSettingsRepositoryImpl;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrackerProviders implements dagger.internal.Factory {
    public static CaltaRixViewModel provideTrackerModel(BookingViewModelModule module, Application application, AuthRepository authRepository, PrivacyPolicy privacyPolicy, CaltaRixUseCase caltaRixUseCase, FlightLookup flightLookup, FlightStatusRepository flightStatusRepository, FlightNumberValidator flightNumberValidator, ScreenAnalytics screenAnalytics, PlaceBookingCoordinator placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CoroutineDispatchers dispatchers, ConfigurationRepository configurationRepository) {
        // Calling getClass() throws NullPointerException on a null module before any other work.
        module.getClass();
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getActivity();
        // Null when no activity is current; the initializer receives that null unchanged.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The booking extras view model is looked up lazily from the current activity's store.
        Lazy extrasViewModel = kotlin.LazyKt.lazy(new TrackerViewModelInitializer(1, viewModelStore, viewModelFactory));
        // Arity 2 matches goToTimePicker, which takes a ZonedDateTime plus a coroutine
        // Continuation. This is the same target as the time picker callback in
        // provideCaltaRixModel, but it is built with a different callback class.
        PickTimeReference onOverlaySelected = new PickTimeReference(2, placeBookingCoordinator, BookingNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // The first getValue() resolves the lazy, and the second call on the next line returns the
        // same cached instance, so both submit callbacks target one BookingExtrasViewModel.
        TrackerSubmittedReference jobTracker = new TrackerSubmittedReference(0, (BookingExtrasViewModel) extrasViewModel.getValue(), BookingExtrasViewModel.class, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0, 1);
        // Same target method as the line above, but with a different callback class and trailing
        // flag; the view model receives both, in this order.
        TrackerSubmitCallback jobTracker2 = new TrackerSubmitCallback(0, (BookingExtrasViewModel) extrasViewModel.getValue(), BookingExtrasViewModel.class, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0, 0);
        // Arity 0, because onCaltaRixDismissed takes no arguments.
        TrackerDismissedCallback jobTracker3 = new TrackerDismissedCallback(0, placeBookingCoordinator, BookingNavigator.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 0);
        // The callbacks go in as time picker, the two submit callbacks, then dismiss, between
        // flightNumberValidator and screenAnalytics.
        return new CaltaRixViewModel(application, authRepository, privacyPolicy, flightStatusRepository, flightLookup, caltaRixUseCase, flightNumberValidator, onOverlaySelected, jobTracker, jobTracker2, jobTracker3, screenAnalytics, dispatchers, configurationRepository);
    }

    public static TrackerState provideTrackerState(ApplicationModule module) {
        module.getClass();
        return new TrackerState();
    }

    public static FareFormatter provideTrackerService(CoreModule module, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // Built from the tracker's Application; a FareFormatter is what the DurationFormatter and
        // DistanceFormatter providers take as input.
        return new FareFormatter(contextProvider.getApplication());
    }

    public static BookingAnalyticsTracker provideBookingTracker(UseCaseModule module, CurrentBookingRepository currentBookingRepository, AnalyticsDataSource analyticsDataSource) {
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        Intrinsics.checkNotNullParameter(analyticsDataSource, "analyticsDataSource");
        // Both dependencies are null-checked before construction; the module is ignored.
        return new BookingAnalyticsTracker(currentBookingRepository, analyticsDataSource);
    }

    public static UserSettingsRepositoryImpl provideUserSettingsStore(RepositoryModule module, UserSettingsApi bookingTrackerRepository, UserSettingsCache userSettingsCache) {
        Intrinsics.checkNotNullParameter(userSettingsCache, "userSettingsCache");
        // A new EntityMapper is created on each call rather than injected, and
        // bookingTrackerRepository is the UserSettingsApi type that provideNotesRepositoryImpl
        // builds.
        return new UserSettingsRepositoryImpl(bookingTrackerRepository, userSettingsCache, new EntityMapper(1));
    }
}
