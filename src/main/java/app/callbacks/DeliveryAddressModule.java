/*
 * Provides the use case that updates and confirms the current booking, and the
 * delivery-destination search view model. Both are built new on each call. The view model does not
 * receive the coordinator directly. Instead it gets three callbacks bound to the coordinator: one
 * for dismissal and two that open favourite screens. These come alongside the dispatchers, the API
 * client, the analytics use case and the destination selection use case.
 */
package app.callbacks;

import android.app.Application;

import addresssearch.SearchDeliveryDestinationAddressViewModel;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.booking.state.BookingStateHolder;
import app.navigation.PlaceDeliveryCoordinator;
import app.di5.DataModule;
import dispatchers.CoroutineDispatchers;
import inject.Factory;
import app.api.LocalizedApiClient;
import navigation.FavouriteNavigator;
import app.booking.LocalizedQuoteUseCase;
import selection.SelectDestinationUseCase;

public final class DeliveryAddressModule implements Factory {
    public static UpdateAndConfirmCurrentBookingUseCase provideDeliveryAddressRepository(DataModule dataModule, BookingStateHolder bookingStateHolder, LocalizedQuoteUseCase localizedQuoteUseCase) {
        // The booking state holder and the quote use case are passed straight to the use case
        // constructor.
        return new UpdateAndConfirmCurrentBookingUseCase(bookingStateHolder, localizedQuoteUseCase);
    }

    public static SearchDeliveryDestinationAddressViewModel provideDeliveryAddressViewModel(ScreenModule screenModule, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectDestinationUseCase selectDestinationUseCase, analytics.TrackAnalyticsEventUseCase replayHelper, PlaceDeliveryCoordinator placeDeliveryCoordinator) {
        // Dismissal is bound with a leading 0 because it takes no arguments. Create-favourite and
        // favourite-actions each take one argument, as their leading 1 and their signatures show.
        // The callbacks come before the analytics and selection use cases in the constructor.
        return new SearchDeliveryDestinationAddressViewModel(application, coroutineDispatchers, localizedApiClient, new DeliveryAddressDismissCallback(0, placeDeliveryCoordinator, FavouriteNavigator.class, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V", 0, 1), new EventForwardAdapter(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteSelectAdapter(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 0), replayHelper, selectDestinationUseCase);
    }
}
