/*
 * Static providers for the driver cancellation flow and the user profile flow, plus a profile
 * store, a SaveDateOrTimeUseCase and a profile presenter. The two flows receive method references
 * that bind named methods on a coordinator or navigator. The other providers forward their
 * arguments to a single constructor. Each call returns a new object.
 */
package app.di2;

import app.navigation.ElnoViaCoordinator;

import android.app.Application;

public final class DriverDetailsModule implements inject.ProviderFactory {

    public static drivercancellation.DriverCancellationFlow provideDriverCancellationFlow(navigation.BookingFlowModule paymentNavigationFlowModule, Application application, ElnoViaCoordinator coordinator, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, analytics.GetAnalyticsUseCase getAnalyticsUseCase, analytics.TrackAnalyticsEventUseCase dispatcher, sync.RideConfirmationSyncManager rideConfirmationSyncManager) {

        // The first reference binds the coordinator's suspending end(Continuation), arity 1. The
        // second binds goToDriverDetailsCustomCancellationReason, whose single String also gives
        // arity 1. Both target the same ElnoVia coordinator.
        return new drivercancellation.DriverCancellationFlow(application, new navigation.DriverCancellationEndReference(1, coordinator, navigators.ElnoViaNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), getAnalyticsUseCase,
                new navigation.DriverCancellationReasonReference(1, coordinator, navigators.ElnoViaNavigator.class, "goToDriverDetailsCustomCancellationReason", "goToDriverDetailsCustomCancellationReason(Ljava/lang/String;)V", 0, 0), currentBookingFromMemoryUseCase, dispatcher, rideConfirmationSyncManager);
    }

    public static userprofile.UserProfileFlow provideUserProfileFlow(navigation.FeatureFlowModule flowModule, Application application, algorithms.InstantAlgorithms instantAlgorithms, layout.MainActivityLayout mainActivityLayout, profilestate.ProfileState profileState, analytics.TrackAnalyticsEventUseCase coroutineScope, profile.UserProfileNavigator profileNavigationContextHolder) {
        // Both references bind goBackToUserProfile on the profile navigator. They differ only in
        // reference class and trailing number, so the back and return actions lead to the same
        // method.
        return new userprofile.UserProfileFlow(application, instantAlgorithms, mainActivityLayout, profileState, coroutineScope, new navigation.UserProfileBackReference(0, profileNavigationContextHolder, profile.UserProfileActions.class, "goBackToUserProfile", "goBackToUserProfile()V", 0), new references.UserProfileReturnReference(0, profileNavigationContextHolder, profile.UserProfileActions.class, "goBackToUserProfile", "goBackToUserProfile()V", 0, 2));
    }

    /**
     * Needs no dependencies and builds the store with its no-argument constructor.
     */
    public static profilestore.UserProfileStore provideUserProfileStore(EmptyHolder profileNavModule) {
        return new profilestore.UserProfileStore();
    }

    /**
     * Returns a SaveDateOrTimeUseCase built from dialog navigation actions and the booking
     * navigation context holder. DatePickerModule.provideDateSelectionViewModel takes this type as
     * one of its parameters.
     */
    public static bookingsupport.SaveDateOrTimeUseCase provideUserProfileRouter(modules.BookingUseCaseModule bookingNavigationModule, dialognavigation.DialogNavActions dialogNavActions, dialognavigation.BookingNavigationContextHolder bookingNavigationContextHolder) {
        return new bookingsupport.SaveDateOrTimeUseCase(dialogNavActions, bookingNavigationContextHolder);
    }

    public static usecases.UserProfilePresenter provideUserProfilePresenter(modules.UseCaseModule bookingNavigationContext, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, errors.SaveErrorMessageUseCase saveErrorMessageUseCase, app.booking.state.BookingStateHolder currentBookingFromMemoryHolder) {
        // The in-memory booking use case and the state holder are passed in that order, with the
        // error-message saver between them.
        return new usecases.UserProfilePresenter(currentBookingFromMemoryUseCase, saveErrorMessageUseCase, currentBookingFromMemoryHolder);
    }
}
