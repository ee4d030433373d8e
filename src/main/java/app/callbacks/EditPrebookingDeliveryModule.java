/*
 * Provides the booking-notes save use case and the view model for choosing the destination while a
 * prebooking confirmation is being edited. Each call builds new objects. The destination view
 * model reports back through four callbacks. Dismissal and the two favourite actions go to the
 * place-delivery coordinator. The fourth callback calls onDestinationAddressSet() on the
 * prebooking confirmation view model passed in by the caller.
 */
package app.callbacks;

import android.app.Application;

import adapters.ScreenStartAdapter;
import app.di2.StopAdapter;
import addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel;
import app.booking3.SaveBookingNotesUseCaseImpl;
import bookingservice.BookingService;
import app.booking.state.BookingStateHolder;
import app.navigation.PlaceDeliveryCoordinator;
import app.di5.DataModule;
import delivery.DeliveryValidator;
import dispatchers.CoroutineDispatchers;
import inject.Factory;
import app.api.LocalizedApiClient;
import navigation.FavouriteNavigator;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectPrebookingDestinationUseCase;

public final class EditPrebookingDeliveryModule implements Factory {
    public static SaveBookingNotesUseCaseImpl provideEditPrebookingRepository(DataModule dataModule, DeliveryValidator deliveryValidator, BookingService bookingService, BookingStateHolder bookingStateHolder) {
        // The delivery validator, booking service and booking state holder go into the save use
        // case in that constructor order.
        return new SaveBookingNotesUseCaseImpl(deliveryValidator, bookingService, bookingStateHolder);
    }

    public static SearchPrebookingConfirmationDestinationAddressViewModel provideDeliveryEditPrebookingViewModel(ScreenModule screenModule, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectPrebookingDestinationUseCase selectPrebookingDestinationUseCase, analytics.TrackAnalyticsEventUseCase replayHelper, PrebookingConfirmationViewModel editPrebookingConfirmationViewModel, PlaceDeliveryCoordinator placeDeliveryCoordinator) {
        // The confirmation view model is required; a null fails with NullPointerException before
        // any callback that references it is built.
        Intrinsics.checkNotNullParameter(editPrebookingConfirmationViewModel, "editPrebookingConfirmationViewModel");
        // The leading 0 marks a no-argument callback. The two built with 1 below each take a
        // create-favourite params object or a favourite, per their signatures.
        StopAdapter stopAdapter = new StopAdapter(0, placeDeliveryCoordinator, FavouriteNavigator.class, "onDeliveryAddressDismissed", "onDeliveryAddressDismissed()V", 0, 1);
        // Bound to the confirmation view model rather than the coordinator, so setting a
        // destination calls that view model directly.
        ScreenStartAdapter screenStartAdapter = new ScreenStartAdapter(0, editPrebookingConfirmationViewModel, PrebookingConfirmationViewModel.class, "onDestinationAddressSet", "onDestinationAddressSet()V", 0, 1);
        PaymentHandlerAdapter paymentHandlerAdapter = new PaymentHandlerAdapter(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        AddressSelectionUpdater addressSelectionUpdater = new AddressSelectionUpdater(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 0);
        // The view model constructor takes the dismiss, create-favourite and favourite-actions
        // callbacks before the analytics use case, and the destination-set callback last.
        return new SearchPrebookingConfirmationDestinationAddressViewModel(application, coroutineDispatchers, localizedApiClient, stopAdapter, paymentHandlerAdapter, addressSelectionUpdater, replayHelper, selectPrebookingDestinationUseCase, screenStartAdapter);
    }
}
