/*
 * Static providers for the payment flow, favourite editing, prebooking editing, a payment router
 * and a location view model. The payment flow reports a selected payment to the date selection
 * view model kept in the current activity's ViewModelStore, and its other callbacks go to the
 * delivery coordinator. The prebooking edit flow gets nine references into the prebooking edit
 * coordinator, one per navigation step it can take. The remaining providers pass their arguments
 * straight through.
 */
package app.di2;

import android.app.Application;

import androidx.activity.ComponentActivity;

public final class PrebookingModule implements inject.ProviderFactory {

    public static paymentflow.PaymentFlow providePaymentFlow(navigation.BookingFlowModule paymentNavigationFlowModule, Application application, analytics.TrackAnalyticsEventUseCase coroutineDispatcher, paymentrouting.PaymentRouter paymentRouterWithAdditionalParams, paymentselection.SetPaymentMethodUseCase setPaymentMethodUseCase, paymentdelete.DeletePaymentMethodUseCase deletePaymentMethodUseCase,
            coordinators.DeliveryCoordinator coordinator, bookingsupport.ClubPartners clubPartners, context.ContextProvider contextProvider, configuration.ConfigurationRepository configurationRepository, coroutines.DispatcherProvider dispatchers, routing.AddCardUseCase addCardUseCase) {

        // The date selection view model lives in the current activity's store, if there is one.
        androidx.lifecycle.ViewModelStore owner = null;
        // If currentActivity returns null, owner stays null and PaymentViewModelProvider receives
        // null.
        ComponentActivity activity = contextProvider.currentActivity();

        if (activity != null) {
            owner = activity.getViewModelStore();
        }

        // getValue on the next line forces the lazy value at once. The cast requires the provider
        // to yield a DateSelectionViewModel; anything else throws ClassCastException during this
        // provider call.
        lazyvalues.LazyValue booking$delegate = lazyfactory.LazyValues.create(new navigation.PaymentViewModelProvider(owner, clubPartners, 0));
        // This reference binds onPaymentSelected on the view model, while the next three bind
        // methods on the coordinator.
        navigation.PaymentSelectedReference paymentSelected = new navigation.PaymentSelectedReference(0, (dateselection.DateSelectionViewModel) booking$delegate.getValue(), dateselection.DateSelectionViewModel.class, "onPaymentSelected", "onPaymentSelected()V", 0, 1);
        navigation.PaymentDismissedReference paymentDismissed = new navigation.PaymentDismissedReference(0, coordinator, navigators.DeliveryNavigator.class, "onPaymentDismissed", "onPaymentDismissed()V", 0, 1);
        AddCreditCardReference addCreditCard = new AddCreditCardReference(0, coordinator, navigators.DeliveryNavigator.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 1);
        // Arity 1 matches the single DomainCard parameter, so the selected card reaches
        // goToCreditCardActions.
        CreditCardActionsReference creditCardActions = new CreditCardActionsReference(1, coordinator, navigators.DeliveryNavigator.class, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 1);

        // Positional order matters: the four references come after the two payment use cases and
        // before configurationRepository.
        return new paymentflow.PaymentFlow(application, coroutineDispatcher, paymentRouterWithAdditionalParams, setPaymentMethodUseCase, deletePaymentMethodUseCase, paymentSelected, paymentDismissed, addCreditCard, creditCardActions, configurationRepository, dispatchers, addCardUseCase);
    }

    /**
     * The back and close references both bind onBackFromEditFavourite, so those two actions behave
     * the same. The parameter named questionsAppNavigator is a BookingRouter and goes in right
     * after the references. The real QuestionsAppNavigator is the argument passed after
     * deleteFavouriteUseCase.
     */
    public static favouriteedit.FavouriteEditFlow provideFavouriteEditFlow(navigation.FeatureFlowModule paymentNavigationFlowModule, Application application, favouritenavigation.EditFavouriteRouter addressViewController, bookingrouting.BookingRouter questionsAppNavigator, favourite.delete.DeleteFavouriteUseCase deleteFavouriteUseCase, questions.QuestionsAppNavigator questionsAppNavigatorWithAdditionalParams, analytics.TrackAnalyticsEventUseCase coroutineDispatcher) {

        // EditFavouriteAddressReference has arity 1 because goToEditFavouriteAddress takes the
        // favourite type to edit.
        return new favouriteedit.FavouriteEditFlow(application,
                new navigation.EditFavouriteBackReference(0, addressViewController, favouritenavigation.EditFavouriteActions.class, "onBackFromEditFavourite", "onBackFromEditFavourite()V", 0, 0),
                new navigation.EditFavouriteCloseReference(0, addressViewController, favouritenavigation.EditFavouriteActions.class, "onBackFromEditFavourite", "onBackFromEditFavourite()V", 0, 0),
                new navigation.FavouriteDismissReference(0, addressViewController, favouritenavigation.EditFavouriteActions.class, "dismiss", "dismiss()V", 0, 0),
                new navigation.EditFavouriteAddressReference(1, addressViewController, favouritenavigation.EditFavouriteActions.class, "goToEditFavouriteAddress", "goToEditFavouriteAddress(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V", 0, 0),
                questionsAppNavigator, deleteFavouriteUseCase, questionsAppNavigatorWithAdditionalParams, coroutineDispatcher);
    }

    /**
     * Parameter names do not match their types here. Going by type, the second argument is a
     * BookingDateFormatter, saveOfferUseCase is a CreditCardPresenter, and saveFlightInfoUseCase
     * is a CancellationPresenter. Wire by type.
     */
    public static prebooking.PrebookingEditFlow providePrebookingEditFlow(EmptyHolder paymentNavigationFlowModule, Application application, coordinators.PrebookingEditCoordinator coodinator, formatters.BookingDateFormatter fetchAndSaveReservationFareUseCase,
            cancelbooking.CancelBookingUseCase cancelBookingUseCase, creditcardpresenter.CreditCardPresenter saveOfferUseCase, cancellationpresenter.CancellationPresenter saveFlightInfoUseCase, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, reservation.SaveReservationProvider saveReservationProvider,
            userdetails.FetchCurrentUserDetailsUseCase fetchCurrentUserDetailsUseCase, address.SaveAddressUseCase saveAddressUseCase, configuration.ConfigurationRepository configurationRepository, app.fare.format.FareFormatter fareFormatter, clubs.Club club,
            summary.GetSummaryFeatureToggleUseCase getSummaryFeatureToggleUseCase, app.booking.state.BookingStateHolder currentBookingFromMemoryHolder, locationupdates.StopPreBookingLocationUpdatesUseCase stopPreBookingLocationUpdatesUseCase, localization.LocaleProvider locale, app.format.CurrencyPriceFormatter currencyPriceFormatter,
            paymentauthorization.PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, app.payment.update.UpdatePaymentMethodUseCase updatePaymentMethodUseCase) {

        EditPrebookingDateReference editDateSelection = new EditPrebookingDateReference(0, coodinator, navigators.PrebookingEditNavigator.class, "goToEditPrebookingDateSelection", "goToEditPrebookingDateSelection()V", 0, 0);
        // Reuses the CancellationReasonReference class from the favourite cancellation flow but
        // targets the edit coordinator's suspending goToPrebookingConfirmationCancellationReasons,
        // arity 1.
        CancellationReasonReference cancellationReasons = new CancellationReasonReference(1, coodinator, navigators.PrebookingEditNavigator.class, "goToPrebookingConfirmationCancellationReasons", "goToPrebookingConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // FlowEndReference here binds onBackFromEditPrebooking, not end, so leaving the edit flow
        // goes through that coordinator method.
        FlowEndReference backFromEdit = new FlowEndReference(1, coodinator, navigators.PrebookingEditNavigator.class, "onBackFromEditPrebooking", "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        prebookingreferences.PickupAddressReference setPickupAddress = new prebookingreferences.PickupAddressReference(0, coodinator, navigators.PrebookingEditNavigator.class, "goToSetPickupAddress", "goToSetPickupAddress()V", 0, 1);
        SetDestinationAddressReference setDestinationAddress = new SetDestinationAddressReference(0, coodinator, navigators.PrebookingEditNavigator.class, "goToSetDestinationAddress", "goToSetDestinationAddress()V", 0, 0);
        // Arity 1 carries the String argument of goToSetViaAddress.
        SetViaAddressReference setViaAddress = new SetViaAddressReference(1, coodinator, navigators.PrebookingEditNavigator.class, "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0, 0);
        // The generic NavigationActionReference is enough for
        // goToEditPrebookingFlightInfoSelection()V, which takes no arguments.
        NavigationActionReference editFlightInfoSelection = new NavigationActionReference(0, coodinator, navigators.PrebookingEditNavigator.class, "goToEditPrebookingFlightInfoSelection", "goToEditPrebookingFlightInfoSelection()V", 0, 0);
        references.PreBookingUpdateSucceededReference updateSucceeded = new references.PreBookingUpdateSucceededReference(1, coodinator, navigators.PrebookingEditNavigator.class, "onPreBookingUpdateSucceeded", "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // Arity 1 for the String that goToEditPrebookingVehicleSelection receives.
        EditPrebookingVehicleReference editVehicleSelection = new EditPrebookingVehicleReference(1, coodinator, navigators.PrebookingEditNavigator.class, "goToEditPrebookingVehicleSelection", "goToEditPrebookingVehicleSelection(Ljava/lang/String;)V", 0, 0);

        // The nine references sit together in the constructor, in an order that differs from their
        // creation order. cancellationReasons, updateSucceeded and backFromEdit come last,
        // followed by locale and the two payment use cases.
        return new prebooking.PrebookingEditFlow(application, fetchAndSaveReservationFareUseCase, cancelBookingUseCase, stopPreBookingLocationUpdatesUseCase, saveReservationProvider, saveFlightInfoUseCase, saveOfferUseCase,
                fetchCurrentUserDetailsUseCase, saveAddressUseCase, configurationRepository, getSummaryFeatureToggleUseCase, currentBookingFromMemoryUseCase, currentBookingFromMemoryHolder,
                fareFormatter, club, currencyPriceFormatter, editDateSelection, setPickupAddress, setDestinationAddress, setViaAddress, editFlightInfoSelection, editVehicleSelection, cancellationReasons, updateSucceeded, backFromEdit, locale, prebookingPaymentAuthorizationUseCase, updatePaymentMethodUseCase);
    }

    public static paymentrouting.PaymentRouter providePaymentRouter(modules.BookingUseCaseModule bookingNavigationContext, paymentrouting.PaymentRouteProvider reservationsAppNavigator, booking.memory.CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {

        // The PaymentRouteProvider is passed under the name reservationsAppNavigator. This builds
        // the same PaymentRouter type as DatePickerModule.provideDateRouter.
        return new paymentrouting.PaymentRouter(reservationsAppNavigator, currentBookingFromMemoryUseCase);
    }

    public static location.LocationViewModel provideLocationViewModel(modules.UseCaseModule useCaseModule, app.location2.FetchCurrentCoordinatesUseCase fetchCurrentCoordinatesUseCase, errors.SaveErrorMessageUseCase locationPreferencesRepository, preferences.PreferencesRepository preferencesRepository) {
        // The SaveErrorMessageUseCase, named locationPreferencesRepository here, is the second
        // argument.
        return new location.LocationViewModel(fetchCurrentCoordinatesUseCase, locationPreferencesRepository, preferencesRepository);
    }
}
