/*
 * Providers wire the favourites, destination-address, app-version and ride-ended screens. The
 * destination-address view model gets four callbacks. Three of them (dismiss, create-favourite and
 * favourite-actions) go to the history navigator. Destination-set goes to the
 * EditPrebookingViewModel passed in, so setting an address here calls the prebooking editor
 * directly rather than through navigation. The method names and descriptors are written as string
 * literals, so they do not follow a rename or signature change of the target method.
 */
package app.di2;

import android.app.Application;

import addressdata.AddressRepository;
import addresses.DestinationAddressViewModel;
import addressusecases.SetDestinationAddressUseCase;
import applicationinfo.ApplicationInfoRepository;
import favourites.FavouritesStarter;
import favourites.FavouritesStarterImpl;
import favouriteviews.FavouritesViewModel;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import inject.DiModule;
import app.navigation.ElnoViaCoordinator;
import navparams.NavigationParamsStore;
import prebooking.EditPrebookingViewModel;
import preferences.AppPreferences;
import provider.ProviderModule;
import elnovia.SupportNavigator;
import screens.DestinationCreateFavouriteAdapter;
import screens.DestinationDismissAdapter;
import screens.DestinationFavouriteActionsAdapter;
import screens.DestinationSetAdapter;
import screens.ModuleAlias;
import screens.ScreenModule;
import screens.TrackingEndAdapter;
import search.SearchDelegate;
import services.ServiceModule;
import startup.AppVersionUseCase;
import support.RideEndedViewModel;
import supportcall.SupportCaller;
import tripsummary.TripSummaryRepository;

public final class DestinationAddressModule implements DiModule {

    public static FavouritesViewModel provideFavouritesViewModel(ProviderModule providerModule,
            Application application, NavigationParamsStore navigationParamsStore,
            FavouritesStarterImpl favouritesStarter) {
        // The leading 2 matches the two parameters of start: navigation params and a continuation.
        // The continuation parameter and Object result mark start as a suspending call.
        return new FavouritesViewModel(application, navigationParamsStore,
                new FavouritesStartAdapter(2, favouritesStarter, FavouritesStarter.class, "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0));
    }

    public static DestinationAddressViewModel provideDestinationAddressViewModel(ScreenModule screenModule,
            Application application, SearchDelegate searchDelegate, AddressRepository addressRepository,
            SetDestinationAddressUseCase setDestinationAddressUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            EditPrebookingViewModel editPrebookingViewModel, HistoryNavigatorImpl historyNavigator) {
        // Dismissal goes to the history navigator's onDestinationAddressDismissed, which takes no
        // arguments.
        DestinationDismissAdapter dismiss = new DestinationDismissAdapter(0, historyNavigator, HistoryNavigator.class,
                "onDestinationAddressDismissed", "onDestinationAddressDismissed()V", 0, 0);
        // This adapter is bound to the specific EditPrebookingViewModel instance the caller
        // supplies, so the set event reaches that instance.
        DestinationSetAdapter destinationSet = new DestinationSetAdapter(0, editPrebookingViewModel,
                EditPrebookingViewModel.class, "onDestinationAddressSet", "onDestinationAddressSet()V", 0, 0);
        // Both favourite callbacks take one argument, hence the leading 1. Create-favourite takes
        // a CreateFavourite navigation-params object and favourite-actions takes a
        // DomainFavourite, as their descriptors show.
        DestinationCreateFavouriteAdapter createFavourite = new DestinationCreateFavouriteAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToCreateFavourite",
                "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        DestinationFavouriteActionsAdapter favouriteActions = new DestinationFavouriteActionsAdapter(1,
                historyNavigator, HistoryNavigator.class, "goToFavouriteActions",
                "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // The constructor takes the callbacks split around other arguments: dismiss,
        // createFavourite and favouriteActions come before replayUtil, and destinationSet is last.
        return new DestinationAddressViewModel(application, searchDelegate, addressRepository, dismiss,
                createFavourite, favouriteActions, replayUtil, setDestinationAddressUseCase, destinationSet);
    }

    public static AppVersionUseCase provideAppVersionUseCase(ServiceModule serviceModule,
            AppPreferences appPreferences, ApplicationInfoRepository applicationInfoRepository) {
        return new AppVersionUseCase(appPreferences, applicationInfoRepository);
    }

    public static RideEndedViewModel provideRideEndedViewModel(ModuleAlias moduleAlias, Application application,
            ElnoViaCoordinator elnoViaCoordinator, TripSummaryRepository tripSummaryRepository,
            analytics.TrackAnalyticsEventUseCase replayUtil, SupportCaller supportCaller) {
        // The end callback is bound to the ElnoViaCoordinator, while the class argument names
        // SupportNavigator. Its descriptor (a continuation parameter and an Object result) shows
        // end as a suspending call.
        return new RideEndedViewModel(application,
                new TrackingEndAdapter(1, elnoViaCoordinator, SupportNavigator.class, "end",
                        "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0),
                tripSummaryRepository, replayUtil, supportCaller);
    }
}
