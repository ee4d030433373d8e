/*
 * Provides the pickup fleet filter, the tip-payment use case and the pickup search view model for
 * the delivery flow. Each provider builds a new object from its arguments and keeps no state. The
 * view model reaches the place-delivery coordinator only through three callbacks. These are bound
 * to the coordinator's pickup-dismiss method and its two favourite navigation methods.
 */
package app.callbacks;

import android.app.Application;

import addresssearch.SearchDeliveryPickupAddressViewModel;
import bookingservice.BookingService;
import app.navigation.PlaceDeliveryCoordinator;
import app.di5.DataModule;
import app.di5.FleetModule;
import dispatchers.CoroutineDispatchers;
import favouriteactions.FavouriteActionsAdapter;
import fleetfilter.FleetFilterSource;
import fleets.PickupFleetFilter;
import fleetservice.FleetService;
import inject.Factory;
import app.api.LocalizedApiClient;
import navigation.FavouriteNavigator;
import app.di2.LifecycleAdapter;
import app.payment.PaymentRepository;
import paymentapi.PaymentApiHolder;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectPickupUseCase;
import ixnevik.ProcessTipPaymentUseCaseImpl;
import tiprepository.TipRepositoryHolder;

public final class PickupAddressModule implements Factory {
    public static PickupFleetFilter providePickupFleetFilter(FleetModule fleetModule, BookingService bookingService, FleetService currentFleetsRepository, FleetFilterSource fleetFilterSource) {
        // The null-check message names currentFleetsRepository, this parameter's name. The check
        // runs before the filter is built.
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        // The filter combines the booking service, the fleet service and the fleet filter source
        // in that order.
        return new PickupFleetFilter(bookingService, currentFleetsRepository, fleetFilterSource);
    }

    public static ProcessTipPaymentUseCaseImpl providePickupRepository(DataModule dataModule, TipRepositoryHolder tipRepository, PaymentRepository paymentRepository, PaymentApiHolder paymentApiHolder) {
        // Returns the tip payment use case, assembled from the tip repository, the payment
        // repository and the payment API holder.
        return new ProcessTipPaymentUseCaseImpl(tipRepository, paymentRepository, paymentApiHolder);
    }

    public static SearchDeliveryPickupAddressViewModel providePickupViewModel(ScreenModule screenModule, Application application, CoroutineDispatchers coroutineDispatchers, LocalizedApiClient localizedApiClient, SelectPickupUseCase selectPickupUseCase, analytics.TrackAnalyticsEventUseCase replayHelper, PlaceDeliveryCoordinator placeDeliveryCoordinator) {
        // The dismiss callback takes no arguments (leading 0); create-favourite and
        // favourite-actions take one argument each (leading 1). All three wrap the same
        // coordinator.
        return new SearchDeliveryPickupAddressViewModel(application, coroutineDispatchers, localizedApiClient, new LifecycleAdapter(0, placeDeliveryCoordinator, FavouriteNavigator.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 2), new EventRelayAdapter(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new FavouriteActionsAdapter(1, placeDeliveryCoordinator, FavouriteNavigator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 2), replayHelper, selectPickupUseCase);
    }
}
