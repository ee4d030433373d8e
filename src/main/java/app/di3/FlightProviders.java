/*
 * Static factory methods for the booking placement screen: an in-memory cache, the booking view
 * model, a context-backed resource provider and a preferences-backed store. provideCaltaRixModel
 * does the real wiring. It reads the current activity from the tracker and resolves a flight-info
 * listener from that activity's ViewModelStore. It then wraps navigator and listener methods as
 * callbacks for a new PlaceBookingViewModel. The other methods each construct one object from
 * their arguments and ignore the module.
 */
package app.di3;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.analytics.ScreenAnalytics;
import app.auth.AuthRepository;
import app.cache.InMemoryCache;
import app.callbacks.BookingViewModelModule;
import app.callbacks.FlightInfoUpdatedReference;
import app.callbacks.FlightInfoViewModelInitializer;
import app.callbacks.CaltaRixDismissedReference;
import app.callbacks.TimePickerReference;
import app.configuration.ConfigurationRepository;
import app.contextservice.ContextResourceProvider;
import app.core.CoreModule;
import app.di.ViewModelFactory;
import app.di5.RepositoryModule;
import app.dispatchers.CoroutineDispatchers;
import app.flightinfo.FlightInfoUseCase;
import app.flightlookup.FlightLookup;
import app.flightstatus.FlightStatusRepository;
import app.lifecycle.tracking.ActivityTracker;
import app.modules.ApplicationModule;
import app.navigation.PlaceBookingCoordinator;
import navigation.BookingNavigator;
import app.preferences.PreferencesStore;
import app.privacy.PrivacyPolicy;
import app.serialization.PreferencesSerializer;
import app.storage.KeyValueStorage;
import app.viewmodel.FlightInfoListener;
import app.viewmodel.PlaceBookingViewModel;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlightProviders implements dagger.internal.Factory {
    /**
     * Each call returns a new InMemoryCache, so whether it is shared depends on how the caller
     * scopes this provider.
     */
    public static InMemoryCache provideCaltaRixCache(CoreModule module) {
        return new InMemoryCache();
    }

    public static PlaceBookingViewModel provideCaltaRixModel(BookingViewModelModule module, Application application, AuthRepository authRepository, PrivacyPolicy privacyPolicy, FlightInfoUseCase flightInfoUseCase, FlightLookup flightLookup, FlightStatusRepository flightStatusRepository, ScreenAnalytics screenAnalytics, PlaceBookingCoordinator placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CoroutineDispatchers dispatchers, ConfigurationRepository configurationRepository) {
        // Dereferencing the module makes a null module fail with NullPointerException before any
        // work is done.
        module.getClass();
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getActivity();
        // With no current activity the store is null, and that null is passed to the initializer
        // unchanged.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The flight info view model is looked up lazily from the current activity's store.
        Lazy flightInfoViewModel = kotlin.LazyKt.lazy(new FlightInfoViewModelInitializer(viewModelStore, viewModelFactory));
        // Arity 2 matches the goToTimePicker signature: a ZonedDateTime plus a coroutine
        // Continuation.
        TimePickerReference onOverlaySelected = new TimePickerReference(2, placeBookingCoordinator, BookingNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // getValue() forces the lazy lookup here, during provision, so the flight-info view model
        // is fetched or created while this method runs; the result is cast to FlightInfoListener.
        FlightInfoUpdatedReference jobTracker = new FlightInfoUpdatedReference(0, (FlightInfoListener) flightInfoViewModel.getValue(), FlightInfoListener.class, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0, 0);
        CaltaRixDismissedReference jobTracker2 = new CaltaRixDismissedReference(0, placeBookingCoordinator, BookingNavigator.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 1);
        return new PlaceBookingViewModel(application, authRepository, privacyPolicy, flightStatusRepository, flightLookup, flightInfoUseCase, onOverlaySelected, jobTracker, jobTracker2, screenAnalytics, dispatchers, configurationRepository);
    }

    public static ContextResourceProvider provideFlightInfoService(ApplicationModule module, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // The tracker itself, not just its Application, is handed to the provider.
        return new ContextResourceProvider(contextProvider);
    }

    public static PreferencesStore provideFlightInfoStore(RepositoryModule module, KeyValueStorage draftPockets, PreferencesSerializer preferencesSerializer) {
        return new PreferencesStore(draftPockets, preferencesSerializer);
    }
}
