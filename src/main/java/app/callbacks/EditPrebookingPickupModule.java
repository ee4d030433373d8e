/*
 * Provides the favourite and vehicle repositories and the pickup search view model used while a
 * prebooking confirmation is being edited. The repositories are built straight from their
 * collaborators. The view model is handed four callbacks: dismissal and the two favourite
 * navigations are bound to the booking coordinator, while onPickupAddressSet() is bound to the
 * prebooking confirmation view model supplied by the caller. Every object is new per call, and the
 * class keeps no state.
 */
package app.callbacks;

import android.app.Application;

import addresssearch.SearchPrebookingConfirmationPickupAddressViewModel;
import bookingservice.BookingService;
import app.booking.state.BookingStateHolder;
import coordinators.BookingCoordinator;
import app.di5.DataModule;
import app.di5.RepositoryModule;
import dispatchers.CoroutineDispatchers;
import favouriteapi.FavouriteApi;
import favouritedata.FavouriteRepository;
import inject.Factory;
import app.api.LocalizedApiClient;
import navigation.BookingNavigator;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectPrebookingPickupUseCase;
import vehicles.VehicleRepository;

public final class EditPrebookingPickupModule implements Factory {
    public static FavouriteRepository provideFavouriteRepository(RepositoryModule repositoryModule, FavouriteApi favouriteApi) {
        return new FavouriteRepository(favouriteApi);
    }

    public static VehicleRepository provideVehicleRepository(DataModule dataModule, BookingService bookingService, BookingStateHolder bookingStateHolder) {
        // The vehicle repository reads from the booking service and the shared booking state
        // holder passed in.
        return new VehicleRepository(bookingService, bookingStateHolder);
    }

    public static SearchPrebookingConfirmationPickupAddressViewModel provideEditPrebookingPickupViewModel(ScreenModule screenModule, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectPrebookingPickupUseCase selectPrebookingPickupUseCase, analytics.TrackAnalyticsEventUseCase replayHelper, PrebookingConfirmationViewModel editPrebookingConfirmationViewModel, BookingCoordinator bookingCoordinator) {
        // Checked first so that a missing confirmation view model fails before the callback bound
        // to it is created.
        Intrinsics.checkNotNullParameter(editPrebookingConfirmationViewModel, "editPrebookingConfirmationViewModel");
        // Dismiss and pickup-set carry a leading 0 because they take no arguments. The two
        // favourite callbacks carry 1 for their single params or favourite argument.
        PickupDismissAdapter pickupDismissAdapter = new PickupDismissAdapter(0, bookingCoordinator, BookingNavigator.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 1);
        // Bound to the confirmation view model so that it is called when a pickup address is set;
        // the other three callbacks target the coordinator.
        PickupSetAdapter pickupSetAdapter = new PickupSetAdapter(0, editPrebookingConfirmationViewModel, PrebookingConfirmationViewModel.class, "onPickupAddressSet", "onPickupAddressSet()V", 0, 0);
        CreateFavouriteAdapter createFavouriteAdapter = new CreateFavouriteAdapter(1, bookingCoordinator, BookingNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteActionsCallback favouriteActionsCallback = new FavouriteActionsCallback(1, bookingCoordinator, BookingNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // The pickup-set callback goes last in the constructor, after the analytics and
        // pickup-selection use cases.
        return new SearchPrebookingConfirmationPickupAddressViewModel(application, coroutineDispatchers, localizedApiClient, pickupDismissAdapter, createFavouriteAdapter, favouriteActionsCallback, replayHelper, selectPrebookingPickupUseCase, pickupSetAdapter);
    }
}
