/*
 * Static providers for the RendaTix flow, two cancellation pieces and the credit-card actions. The
 * flows are handed method references that bind named methods on a router or coordinator, so the
 * flow calls back into that object. The cancel router provider returns a CancelPrebookingUseCase
 * built from the favourites navigator. Each call returns a new instance.
 */
package app.di2;

import app.navigation.ElnoViaCoordinator;

import android.app.Application;

public final class PaymentModule implements inject.ProviderFactory {

    public static favouriteaddress.RendaTixFlow provideFavouriteConfirmFlow(navigation.FeatureFlowModule paymentNavigationFlowModule, Application application, profilerouting.ProfileRouter addressRouter, favouritenavigation.FavouriteAddressRouter addressViewImpl, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, questions.QuestionsAppNavigator questionsAppNavigator) {
        // Two router roles are split here. The ProfileRouter goes in as a plain argument, while
        // the back and dismiss references bind onBackFromRendaTix()V and dismiss()V on the
        // FavouriteAddressRouter.
        return new favouriteaddress.RendaTixFlow(application, addressRouter,
                new favouritereferences.RendaTixBackReference(0, addressViewImpl, favouritenavigation.FavouriteActions.class, "onBackFromRendaTix", "onBackFromRendaTix()V", 0, 1),
                new favouritereferences.RendaTixDismissReference(0, addressViewImpl, favouritenavigation.FavouriteActions.class, "dismiss", "dismiss()V", 0, 1), coroutineDispatcher, questionsAppNavigator);
    }

    public static cancellation.CancelReasonFlow provideCancelFlow(navigation.BookingFlowModule unusedParam, Application application, ElnoViaCoordinator coordinator, bookingpreferencestore.BookingPreferenceStore bookingPreferences, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, sync.RideConfirmationSyncManager remoteSyncGateway) {

        // FlowEndReference binds the coordinator's suspending end(Continuation), arity 1. The sync
        // manager, named remoteSyncGateway here, is passed last.
        return new cancellation.CancelReasonFlow(application, new FlowEndReference(1, coordinator, navigators.ElnoViaNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), bookingPreferences, coroutineDispatcher, remoteSyncGateway);
    }

    public static cancelprebooking.CancelPrebookingUseCase provideCancelRouter(modules.BookingUseCaseModule bookingNavigationContext, favouritesnavigator.FavouritesAppNavigator favouritesAppNavigator) {

        // This CancelPrebookingUseCase is the one DatePickerModule.provideDateSelectionViewModel
        // takes as its cancel-prebooking dependency.
        return new cancelprebooking.CancelPrebookingUseCase(favouritesAppNavigator);
    }

    public static creditcard.CreditCardActionsFlow provideCreditCardActionsFlow(EmptyHolder placeDeliveryNavigationContextModule, Application application, coordinators.DeliveryCoordinator coordinator, paymentdelete.DeletePaymentMethodUseCase deletePaymentMethodUseCase, analytics.TrackAnalyticsEventUseCase coroutineDispatcher) {

        // The reference binds onCreditCardActionsDismissed()V on the delivery coordinator, arity
        // 0. The flow receives it between the application and the delete-payment use case.
        return new creditcard.CreditCardActionsFlow(application, new CreditCardActionsDismissedReference(0, coordinator, navigators.DeliveryNavigator.class, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0, 0), deletePaymentMethodUseCase, coroutineDispatcher);
    }

    public static creditcardpresenter.CreditCardPresenter provideCreditCardPresenter(modules.UseCaseModule useCaseModule, booking.memory.CurrentBookingFromMemoryUseCase bookingRepository, app.booking.state.BookingStateHolder bookingStateHolder) {
        // Same two booking dependencies as the other presenters here, in the same order.
        return new creditcardpresenter.CreditCardPresenter(bookingRepository, bookingStateHolder);
    }
}
