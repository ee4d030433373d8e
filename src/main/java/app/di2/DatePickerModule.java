/*
 * Static providers for the date and delivery booking screens and for editing a favourite address.
 * Both the date picker flow and the date selection view model reach the delivery coordinator
 * through method references, and each reference binds one named coordinator method. The picker
 * flow also takes the date selection view model kept in the current activity's ViewModelStore, so
 * both sides work on that one instance. The remaining providers pass their arguments straight into
 * a constructor.
 */
package app.di2;

import android.app.Application;

import androidx.activity.ComponentActivity;

public final class DatePickerModule implements inject.ProviderFactory {

    public static dateselection.DatePickerFlow provideDatePickerFlow(navigation.BookingFlowModule paymentNavigationFlowModule, Application application, formatters.DateTimeTextFormatter dateTimeFormatter, clubs.Club club, coordinators.DeliveryCoordinator coordinator, bookingpreferences.BookingPreferences bookingPreferences,
            reservations.ReservationsAppNavigator reservationsAppNavigator, presentation.DatePickerViewModelFactory viewModelFactory, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, bookingsupport.ClubPartners clubPartners, context.ContextProvider contextProvider) {

        // The date selection view model lives in the current activity's store, if there is one.
        androidx.lifecycle.ViewModelStore ownerProducer = null;
        // When currentActivity returns null, the store stays null and the view model provider
        // receives null.
        ComponentActivity activity = contextProvider.currentActivity();

        if (activity != null) {
            ownerProducer = activity.getViewModelStore();
        }

        // The view model provider is wrapped in a lazy value, but the getValue call a few lines
        // down forces it during this provider call. The view model is therefore obtained here, not
        // on first use by the flow.
        lazyvalues.LazyValue viewModel$delegate = lazyfactory.LazyValues.create(new navigation.DateViewModelProvider(ownerProducer, clubPartners, 0));
        // Binds goToDatePicker on the coordinator. The 3 is the parameter count of its signature:
        // two ZonedDateTime values and a Continuation. The Continuation marks it as a suspending
        // Kotlin method.
        navigation.DatePickerReference datePickerAction = new navigation.DatePickerReference(3, coordinator, navigators.DeliveryNavigator.class, "goToDatePicker",
                "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // Same pattern with arity 2: one ZonedDateTime plus the Continuation.
        navigation.TimePickerReference timePickerAction = new navigation.TimePickerReference(2, coordinator, navigators.DeliveryNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // Unlike the other callbacks, this one targets the view model obtained above, not the
        // coordinator. The flow therefore reports a selected date to the instance held in the
        // activity's store. The cast requires the provider to yield a DateSelectionViewModel;
        // anything else throws ClassCastException here.
        navigation.DateSelectedReference dateSelectedAction = new navigation.DateSelectedReference(0, (dateselection.DateSelectionViewModel) viewModel$delegate.getValue(), dateselection.DateSelectionViewModel.class, "onDateSelected", "onDateSelected()V", 0, 1);
        // Binds onDateDismissed()V on the coordinator with arity 0.
        NavigationActionReference dateDismissedAction = new NavigationActionReference(0, coordinator, navigators.DeliveryNavigator.class, "onDateDismissed", "onDateDismissed()V", 0, 1);

        // Arguments are positional. The two picker references sit between club and
        // bookingPreferences, and the date-selected and dismissed references come last.
        return new dateselection.DatePickerFlow(application, dateTimeFormatter, club, datePickerAction, timePickerAction, bookingPreferences, reservationsAppNavigator, viewModelFactory, coroutineDispatcher, dateSelectedAction, dateDismissedAction);
    }

    /**
     * Builds the date selection view model from the use cases and services passed in, plus seven
     * references into the delivery coordinator that let the view model trigger navigation.
     */
    public static dateselection.DateSelectionViewModel provideDateSelectionViewModel(EmptyHolder unusedParam, Application application,
            app.offer.fetch.FetchAndSaveOfferUseCase fetchAndSaveOfferUseCase, userdetails.FetchCurrentUserDetailsUseCase fetchCurrentUserDetailsUseCase,
            app.fetchusername.FetchUserFullNameUseCase fetchUserFullNameUseCase, summary.GetSummaryFeatureToggleUseCase getSummaryFeatureToggleUseCase,
            bookingsupport.SaveDateOrTimeUseCase saveDateOrTimeUseCase, configuration.ConfigurationRepository configurationRepository,
            paymentselection.SetPaymentMethodUseCase setPaymentMethodUseCase, termsconditions.GetTermsConditionsUseCase getTermsConditionsUseCase,
            usecases.GetCurrentTimeUseCase getCurrentTimeUseCase, cancelprebooking.CancelPrebookingUseCase cancelPrebookingUseCase,
            bookingpreferences.BookingPreferences bookingPreferences, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, app.fare.format.FareFormatter fareFormatter, coordinators.DeliveryCoordinator coordinator, formatters.BookingDateFormatter dateTimeFormatter) {

        SetPickupAddressReference setPickupAddress = new SetPickupAddressReference(0, coordinator, navigators.DeliveryNavigator.class, "goToSetPickupAddress", "goToSetPickupAddress()V", 0);
        SetDeliveryAddressReference setDeliveryAddress = new SetDeliveryAddressReference(0, coordinator, navigators.DeliveryNavigator.class, "goToSetDeliveryAddress", "goToSetDeliveryAddress()V", 0, 0);
        PaymentSelectorReference paymentSelector = new PaymentSelectorReference(0, coordinator, navigators.DeliveryNavigator.class, "goToPaymentSelector", "goToPaymentSelector()V", 0, 0);
        // Arity 2 covers the two String parameters of goToPaymentAuthorization.
        PaymentAuthorizationReference paymentAuthorization = new PaymentAuthorizationReference(2, coordinator, navigators.DeliveryNavigator.class, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0);
        // onDeliveryConfirmed and the dismissed callback on the next line each take only a
        // Continuation, so both have arity 1 and are suspending.
        DeliveryConfirmedReference deliveryConfirmed = new DeliveryConfirmedReference(1, coordinator, navigators.DeliveryNavigator.class, "onDeliveryConfirmed", "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        DeliveryOrderDismissedReference deliveryOrderDismissed = new DeliveryOrderDismissedReference(1, coordinator, navigators.DeliveryNavigator.class, "onDeliveryOrderDismissed", "onDeliveryOrderDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        DateSelectionReference dateSelection = new DateSelectionReference(0, coordinator, navigators.DeliveryNavigator.class, "goToDateSelection", "goToDateSelection()V", 0, 0);

        // The constructor expects dateSelection before deliveryOrderDismissed, the reverse of the
        // order in which the references are created above. Keep the positions in step with the
        // constructor.
        return new dateselection.DateSelectionViewModel(application, fetchAndSaveOfferUseCase, fetchCurrentUserDetailsUseCase,
                fetchUserFullNameUseCase, getSummaryFeatureToggleUseCase, saveDateOrTimeUseCase,
                setPaymentMethodUseCase, getTermsConditionsUseCase, getCurrentTimeUseCase, cancelPrebookingUseCase,
                bookingPreferences, configurationRepository, coroutineDispatcher, fareFormatter,
                dateTimeFormatter, setPickupAddress, setDeliveryAddress, paymentSelector, paymentAuthorization, deliveryConfirmed, dateSelection, deliveryOrderDismissed);
    }

    /**
     * Both references handed to EditAddressFlow bind onBackFromEditFavouriteAddress on the router.
     * The back and close actions therefore run the same method.
     */
    public static editaddress.EditAddressFlow provideEditAddressFlow(navigation.FeatureFlowModule paymentNavigationFlowModule, Application application, favourites.FavouriteRepository favouriteRepository, coroutinedispatchers.CoroutineDispatchers coroutineDispatchers, validation.LocalizedValidator localizedValidator, favouritenavigation.EditFavouriteRouter addressRouter, analytics.TrackAnalyticsEventUseCase coroutineDispatcher) {

        return new editaddress.EditAddressFlow(application, favouriteRepository, coroutineDispatchers, localizedValidator,
                new navigation.EditFavouriteAddressBackReference(0, addressRouter, favouritenavigation.EditFavouriteActions.class, "onBackFromEditFavouriteAddress", "onBackFromEditFavouriteAddress()V", 0, 0),
                coroutineDispatcher, new navigation.EditFavouriteAddressCloseReference(0, addressRouter, favouritenavigation.EditFavouriteActions.class, "onBackFromEditFavouriteAddress", "onBackFromEditFavouriteAddress()V", 0, 0));
    }

    /**
     * Builds a PaymentRouter from a DateRouteProvider. PrebookingModule.providePaymentRouter
     * builds the same type from a PaymentRouteProvider instead.
     */
    public static paymentrouting.PaymentRouter provideDateRouter(modules.BookingUseCaseModule bookingNavigationContext, paymentrouting.DateRouteProvider paymentRepository, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {

        return new paymentrouting.PaymentRouter(paymentRepository, currentBookingFromMemoryUseCase);
    }

    /**
     * Combines the in-memory current-booking use case with the shared booking state holder.
     */
    public static datepresenter.DatePresenter provideDatePresenter(modules.UseCaseModule useCaseModule, booking.memory.CurrentBookingFromMemoryUseCase bookingRepository, app.booking.state.BookingStateHolder bookingStateHolder) {
        return new datepresenter.DatePresenter(bookingRepository, bookingStateHolder);
    }
}
