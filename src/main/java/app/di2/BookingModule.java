/*
 * Static providers for booking routing and the prebooking controller. The booking router is built
 * from favourite data and the questions navigator, and the EditFavouriteRouter from the context
 * provider alone. The controller takes fourteen collaborators that the caller supplies. No
 * provider keeps state, and each call returns a new object.
 */
package app.di2;

import android.app.Application;

public final class BookingModule implements inject.ProviderFactory {

    public static bookingrouting.BookingRouter provideBookingRouter(modules.FavouriteUseCaseModule bookingNavigationContext, favouritedata.FavouriteDataRepository favouriteRepository, questions.QuestionsAppNavigator questionsAppNavigator) {

        return new bookingrouting.BookingRouter(favouriteRepository, questionsAppNavigator);
    }

    /**
     * The EditFavouriteRouter returned here is the router that
     * DatePickerModule.provideEditAddressFlow and PrebookingModule.provideFavouriteEditFlow bind
     * their favourite-editing references to.
     */
    public static favouritenavigation.EditFavouriteRouter provideBookingContextHolder(contextmodules.NavigationContextModule BookingNavigationContextModule, context.ContextProvider contextProvider) {

        return new favouritenavigation.EditFavouriteRouter(contextProvider);
    }

    public static prebooking.BookingController provideBookingController(
            flowmodules.FlowModule flowModule, Application application, featureflags.GetFeatureFlagsUseCase getFeatureFlagsUseCase, clubs.Club club, app.fare.format.FareFormatter fareFormatter, prebookingfetch.FetchAndSavePrebookingUseCase fetchAndSavePrebookingUseCase, paymentauthorization.PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, cancelbooking.CancelBookingUseCase cancelBookingUseCase, coordinators.PrebookingCoordinator prebookingCoordinator,
            app.fare.fetch.FetchFareByBookingUseCase fetchFareByBookingUseCase, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, locationupdates.StopPreBookingLocationUpdatesUseCase stopPreBookingLocationUpdatesUseCase, app.booking.LocalizedQuoteUseCase localizedQuoteUseCase, app.payment.update.UpdatePaymentMethodUseCase updatePaymentMethodUseCase, configuration.ConfigurationRepository configurationRepository) {

        // The constructor's argument order differs from the parameter list: the coordinator comes
        // second and the analytics use case named coroutineDispatcher comes tenth. Edits must
        // follow the constructor's positions, not the order of the provider's parameters.
        return new prebooking.BookingController(application, prebookingCoordinator, prebookingPaymentAuthorizationUseCase, fetchFareByBookingUseCase, fetchAndSavePrebookingUseCase, cancelBookingUseCase, club, getFeatureFlagsUseCase,
                fareFormatter, coroutineDispatcher, stopPreBookingLocationUpdatesUseCase, localizedQuoteUseCase, updatePaymentMethodUseCase, configurationRepository);
    }
}
