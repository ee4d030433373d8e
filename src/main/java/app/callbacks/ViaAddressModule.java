/*
 * Provides the via repository, the destination selection use case and the via-address search view
 * model for the prebooking confirmation flow. The view model provider fetches the prebooking
 * confirmation view model from the current activity's store. It then gives the search view model
 * four callbacks. Dismissal and the two favourite navigations are bound to the booking
 * coordinator, and onViaSet() is bound to that confirmation view model. Each call builds new
 * objects, and the class keeps no state.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.lifecycle.tracking.ActivityTracker;
import adapters.ViaDismissAdapter;
import app.di2.FavouriteEventCallback;
import addresssearch.SearchPrebookingConfirmationViaAddressViewModel;
import kotlin.Lazy;
import bookingservice.BookingService;
import app.booking.state.BookingStateHolder;
import coordinators.BookingCoordinator;
import app.di5.DataModule;
import app.di5.RepositoryModule;
import dispatchers.CoroutineDispatchers;
import app.di.ViewModelFactory;
import favouriteapi.FavouriteApi;
import inject.Factory;
import app.api.LocalizedApiClient;
import localizedholder.LocalizedApiClientHolder;
import navigation.BookingNavigator;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectDestinationUseCase;
import selection.SelectViaUseCase;
import via.ViaRepository;

public final class ViaAddressModule implements Factory {
    public static ViaRepository provideViaRepository(RepositoryModule repositoryModule, FavouriteApi favouriteApi, LocalizedApiClientHolder localizedApiClientHolder) {
        // The via repository is built from the favourite API and the localized client holder.
        return new ViaRepository(favouriteApi, localizedApiClientHolder);
    }

    public static SelectDestinationUseCase provideSelectDestinationUseCase(DataModule dataModule, BookingService bookingService, BookingStateHolder bookingStateHolder) {
        // Builds the destination selection use case from the booking service and the shared state
        // holder; the delivery-address view model provider takes this same type.
        return new SelectDestinationUseCase(bookingService, bookingStateHolder);
    }

    public static SearchPrebookingConfirmationViaAddressViewModel provideViaAddressViewModel(ScreenModule screenModule, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectViaUseCase selectViaUseCase, analytics.TrackAnalyticsEventUseCase replayHelper, BookingCoordinator bookingCoordinator, ActivityTracker activityTracker, ViewModelFactory factory) {
        // The message names contextProvider rather than activityTracker.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        ComponentActivity currentActivity = activityTracker.getCurrentActivity();
        // With no current activity the store is null and is passed on as null to the supplier.
        ViewModelStore viewModelStore = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // The prebooking confirmation view model is resolved from the current activity's store
        Lazy lazyViewModel = LazyKt.lazy(new PrebookingViewModelSupplier(viewModelStore, factory));
        ViaDismissAdapter viaDismissAdapter = new ViaDismissAdapter(0, bookingCoordinator, BookingNavigator.class, "onViaAddressDismissed", "onViaAddressDismissed()V", 0, 1);
        // getValue() runs the supplier immediately, so the confirmation view model is fetched
        // during provision, and any exception from that lookup is thrown from this method.
        ViaSetAdapter viaSetAdapter = new ViaSetAdapter(0, (PrebookingConfirmationViewModel) lazyViewModel.getValue(), PrebookingConfirmationViewModel.class, "onViaSet", "onViaSet()V", 0, 1);
        // The favourite callbacks carry a leading 1 for their single parameter; the dismiss and
        // via-set callbacks take none.
        ViaCreateFavouriteAdapter viaCreateFavouriteAdapter = new ViaCreateFavouriteAdapter(1, bookingCoordinator, BookingNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteEventCallback favouriteEventCallback = new FavouriteEventCallback(1, bookingCoordinator, BookingNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);
        // The via-set callback is passed last, after the selection use case.
        return new SearchPrebookingConfirmationViaAddressViewModel(application, coroutineDispatchers, localizedApiClient, viaDismissAdapter, viaCreateFavouriteAdapter, favouriteEventCallback, replayHelper, selectViaUseCase, viaSetAdapter);
    }
}
