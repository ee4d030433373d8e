/*
 * Static providers for the favourite address flow, the favourite router, the assigning-driver
 * cancellation flow, a current-booking view model and a cancellation presenter. The two flows get
 * method references into a router or the ElnoVia coordinator and call back through them. The rest
 * forward their arguments to one constructor.
 */
package app.di2;

import app.navigation.ElnoViaCoordinator;

import android.app.Application;

public final class FavouriteModule implements inject.ProviderFactory {

    public static favouriteaddress.FavouriteAddressFlow provideFavouriteFlow(navigation.FeatureFlowModule unusedHolder, Application application, favourites.FavouriteRepository favouriteRepository, coroutinedispatchers.CoroutineDispatchers coroutineDispatchers, validation.LocalizedValidator localizedValidator, favouritenavigation.FavouriteAddressRouter routerWithAdditionalParams, analytics.TrackAnalyticsEventUseCase coroutineDispatcher) {

        // Both references bind methods on the same FavouriteAddressRouter. dismiss()V has arity 0.
        // goToRendaTix has arity 2, for its favourite-type and address parameters, and so carries
        // both into the next screen. PaymentModule.provideFavouriteConfirmFlow builds the RendaTix
        // flow on that same router type.
        return new favouriteaddress.FavouriteAddressFlow(application, favouriteRepository, coroutineDispatchers, localizedValidator, new favouritereferences.FavouriteAddressDismissReference(0, routerWithAdditionalParams, favouritenavigation.FavouriteActions.class, "dismiss", "dismiss()V", 0, 1),
                coroutineDispatcher, new navigation.RendaTixReference(2, routerWithAdditionalParams, favouritenavigation.FavouriteActions.class, "goToRendaTix", "goToRendaTix(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0));
    }

    public static routing.FavouriteRouter provideFavouriteRouter(EmptyHolder emptyHolder, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, app.booking.state.BookingStateHolder bookingStateHolder) {
        // Pairs the in-memory current-booking use case with the booking state holder, the same
        // pair several presenters in this package use.
        return new routing.FavouriteRouter(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    public static cancellation.CancellationFlow provideCancellationFlow(navigation.BookingFlowModule bookingPaymentSetupDependenciesModule, Application application, ElnoViaCoordinator coordinator, analytics.GetAnalyticsUseCase getAnalyticsUseCase, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, sync.RideConfirmationSyncManager rideConfirmationSyncManager) {

        // The end reference binds the coordinator's suspending end(Continuation). The reason
        // reference binds goToAssigningDriverCustomCancellationReason with its one String
        // parameter. Both have arity 1, and both use the trailing 1 here, whereas
        // DriverDetailsModule uses 0 for the same pattern.
        return new cancellation.CancellationFlow(application, new navigation.CancellationEndReference(1, coordinator, navigators.ElnoViaNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1),
                new CancellationReasonReference(1, coordinator, navigators.ElnoViaNavigator.class, "goToAssigningDriverCustomCancellationReason", "goToAssigningDriverCustomCancellationReason(Ljava/lang/String;)V", 0, 1), getAnalyticsUseCase,
                coroutineDispatcher, rideConfirmationSyncManager);
    }

    public static bookingusecases.CurrentBookingViewModel provideCurrentBookingViewModel(modules.BookingUseCaseModule bookingNavigationContext, app.payment.PaymentRepository paymentRepository, currentbookingrepository.CurrentBookingRepository currentBookingRepository) {
        // Builds the view model from the payment repository and the current-booking repository
        // only.
        return new bookingusecases.CurrentBookingViewModel(paymentRepository, currentBookingRepository);
    }

    public static cancellationpresenter.CancellationPresenter provideCancellationPresenter(modules.UseCaseModule useCaseModule, booking.memory.CurrentBookingFromMemoryUseCase bookingRepository, app.booking.state.BookingStateHolder bookingStateHolder, callbacks.CallbackRegistry callbackHolder) {
        // The presenter also receives a CallbackRegistry, passed last, in addition to the booking
        // use case and state holder.
        return new cancellationpresenter.CancellationPresenter(bookingRepository, bookingStateHolder, callbackHolder);
    }
}
