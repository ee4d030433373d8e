/*
 * Static provider methods build the address-and-offer screen's view model and its helper, router
 * and mapper. The view model gets its services passed straight through, plus four navigation
 * callbacks. Each callback is bound to the PlaceBookingCoordinator with a BookingNavigator method
 * name and its JVM descriptor, so events from the screen are routed to the coordinator.
 */
package app.callbacks;

import android.app.Application;

import addresshelpers.AddressOfferHelper;
import addressmappers.AddressOfferMapper;
import addressoffer.AddressOfferViewModel;
import app.api.LocalizedApiClient;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import configuration.CurrencyRepository;
import app.navigation.PlaceBookingCoordinator;
import coroutines.CoroutineDispatchers;
import di.ModuleFactory;
import dispatch.DismissAddressAndOfferAction;
import holders.ModuleHolder;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.BookingNavigator;
import app.di2.FavouriteEventCallback;
import app.di2.LoadActionCallback;
import routers.AddressOfferRouter;

public final class AddressOfferModule implements ModuleFactory {

    /**
     * Arguments reach the view model in a different order from this parameter list, and the
     * coordinator is not among them. A change to the view model's constructor must therefore be
     * matched here position by position; the last four arguments are the navigation callbacks.
     */
    public static AddressOfferViewModel provideAddressOfferPresenter(PresentationModule coreModulesHolder, Application application, CoroutineDispatchers dispatchers, LocalizedApiClient api, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, PlaceBookingCoordinator coordinator, analytics.TrackAnalyticsEventUseCase replayTracker, CurrencyRepository configurationRepository) {
        // The offer-screen and both favourite callbacks target plain methods, whose descriptors
        // end in V. The dismiss callback targets a suspending method, shown by its Continuation
        // parameter and Object return.
        return new AddressOfferViewModel(application, dispatchers, api, currentBookingFromMemoryUseCase, bookingStateHolder, replayTracker, configurationRepository, new LoadActionCallback(0, coordinator, BookingNavigator.class, "goToOfferScreenFromAddress", "goToOfferScreenFromAddress()V", 0, 2), new DismissAddressAndOfferAction(1, coordinator, BookingNavigator.class, "dismissAddressAndOffer", "dismissAddressAndOffer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), new CreateFavouriteCallback(1, coordinator, BookingNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteEventCallback(1, coordinator, BookingNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1));
    }

    public static AddressOfferHelper provideAddressOfferHelper(ModuleHolder lifecycleModulesHolder) {
        return new AddressOfferHelper();
    }

    public static AddressOfferRouter provideAddressOfferRouter(ActivityScope activityScope) {
        return new AddressOfferRouter();
    }

    /**
     * This is the only provider here that hands an injected collaborator to the new object; the
     * helper and the router are built with no arguments.
     */
    public static AddressOfferMapper provideAddressOfferMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new AddressOfferMapper(currentBookingFromMemoryUseCase);
    }
}
