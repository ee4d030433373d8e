/*
 * Provides the main coroutine dispatcher and builds the destination state, the destination
 * selector controller and the flight-info save use case. createDestinationController first
 * resolves a pairing finalization view model from the current activity's store. It then wires the
 * controller with navigator callbacks for dismissal, favourite creation and favourite actions,
 * plus a callback into that view model for onDestinationSelected. A selected destination therefore
 * reaches the pairing view model, while the other events go to the navigator.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.api.LocalizedApiClient;
import app.booking.state.BookingStateHolder;
import app.di.ViewModelFactory;
import app.di5.BookingModule;
import app.di5.CoreModule;
import app.lifecycle.tracking.ActivityTracker;
import app.navigation.PairingCoordinatorImpl;
import app.usecase.flightnumber.SavePlacedBookingFlightInfoUseCaseImpl;
import booking.memory.CurrentBookingFromMemoryUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import destination.DestinationState;
import destinationselector.DestinationController;
import kotlin.LazyKt;
import dispatchers.CoroutineDispatchers;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import navigation.AppNavigator;
import pairing.finalization.PairingFinalizationViewModel;
import selectdestination.SelectDestinationUseCase;
import validation.Validator;

public final class DestinationSelectorFactory implements Factory {
    @Override
    public Object get() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // checkNotNullFromProvides rejects a null dispatcher with a NullPointerException, so
        // consumers of this provider never receive null.
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
    }

    public static DestinationState createDestinationState(CoreModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new DestinationState(currentBookingFromMemoryUseCase);
    }

    public static DestinationController createDestinationController(ScreenViewModelModule module, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectDestinationUseCase destinationUseCase, TrackAnalyticsEventUseCase defaultReportUseCase, final ViewModelFactory viewModelFactory, ActivityTracker contextProvider, final PairingCoordinatorImpl appNavigator) {
        // A null tracker throws before the current activity is read.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // Without a current activity the view model is resolved without a store
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // lazy(...).getValue() runs the supplier at once. The view model is therefore resolved
        // here, against whatever activity is current when the controller is built, rather than
        // deferred to first use.
        final PairingFinalizationViewModel pairingViewModel = (PairingFinalizationViewModel) LazyKt.lazy(new ViewModelSupplier(viewModelStore, viewModelFactory, 1)).getValue();
        FavouriteTypeSwitchAction favouriteTypeSwitchAction = new FavouriteTypeSwitchAction(0, appNavigator, AppNavigator.class, "onDestinationDismissed", "onDestinationDismissed()V", 0, 1);
        // This callback's receiver is the pairing view model, not the navigator, so destination
        // selection is reported to the view model resolved above.
        LaunchAction launchAction = new LaunchAction(0, pairingViewModel, PairingFinalizationViewModel.class, "onDestinationSelected", "onDestinationSelected()V", 0, 1);
        // goToCreateFavourite and goToFavouriteActions each take one argument (creation params or
        // a favourite), giving arity 1.
        CardSelectionFunction cardSelectionFunction = new CardSelectionFunction(1, appNavigator, AppNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteSwitchCallback favouriteSwitchCallback = new FavouriteSwitchCallback(1, appNavigator, AppNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);
        // launchAction goes last, after the use cases, and cardSelectionFunction comes before
        // favouriteSwitchCallback; these positions follow the constructor.
        return new DestinationController(application, coroutineDispatchers, localizedApiClient, favouriteTypeSwitchAction, cardSelectionFunction, favouriteSwitchCallback, defaultReportUseCase, destinationUseCase, launchAction);
    }

    public static SavePlacedBookingFlightInfoUseCaseImpl createConfirmationHelper(BookingModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, Validator validator) {
        // The use case is built from the in-memory booking, the booking state holder and the
        // validator, in that order.
        return new SavePlacedBookingFlightInfoUseCaseImpl(currentBookingFromMemoryUseCase, bookingStateHolder, validator);
    }
}
