/*
 * Providers build the journey and booking-state objects, the prebooking editor view model and the
 * RendaTix favourite-confirmation view model. The editor receives nine navigation callbacks, all
 * bound to the one HistoryNavigatorImpl passed in. The navigator is never handed to the editor
 * itself, only through these adapters. Callbacks whose descriptor ends in a continuation with an
 * Object result are suspending calls; the ()V ones are plain calls. The long constructor call
 * takes the callbacks in a fixed order that differs from the order in which they are built.
 */
package app.di2;

import android.app.Application;

import accountdata.AccountUseCase;
import actions.WaitingAction;
import analytics.AnalyticsTracker;
import authorization.PrebookingPaymentAuthorizationUseCase;
import bindings.EditPrebookingBackAdapter;
import booking.BookingRepository;
import bookinghistory.BookingEditUseCase;
import bookinghistory.BookingHistoryUseCase;
import bookings.PrebookingsRepository;
import bookingstate.BookingStateUseCase;
import configuration.ConfigurationRepository;
import core.DomainModule;
import datetime.DateTimeRepository;
import editbooking.UpdatePrebookingUseCase;
import favourites.FavouriteCreationNavigator;
import favourites.FavouriteCreationNavigatorImpl;
import favouritesdata.FavouritesRepository;
import favouritesusecases.SaveFavouriteUseCase;
import rendatix.RendaTixViewModel;
import flights.FlightInfoUseCase;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import inject.DiModule;
import journey.JourneyRepository;
import journey.JourneyUseCase;
import locations.LocationUseCase;
import maps.MapsClient;
import notes.DriverNotesUseCase;
import payments.PaymentMethodsRepository;
import prebooking.EditPrebookingViewModel;
import provider.ProviderModule;
import scope.AppScope;
import screens.ConfirmFavouriteBackAdapter;
import screens.ConfirmFavouriteDismissAdapter;
import screens.ScreenModule;
import usecases.UseCaseModule;
import vehicletypes.VehicleTypesRepository;

public final class EditPrebookingModule implements DiModule {

    public static JourneyRepository provideJourneyRepository(DomainModule domainModule,
            BookingRepository bookingRepository, MapsClient mapsClient) {
        // The JourneyRepository built here is what JourneyInfoUseCase takes in the history-details
        // providers.
        return new JourneyRepository(bookingRepository, mapsClient);
    }

    public static BookingStateUseCase provideBookingStateUseCase(UseCaseModule useCaseModule,
            BookingRepository bookingRepository) {
        // BookingStateUseCase depends on the booking repository alone.
        return new BookingStateUseCase(bookingRepository);
    }

    /**
     * HistoryNavigatorImpl is used only to bind the callbacks below; the editor gets no direct
     * reference to it.
     */
    public static EditPrebookingViewModel provideEditPrebookingViewModel(ProviderModule providerModule,
            Application application, HistoryNavigatorImpl historyNavigator, BookingEditUseCase bookingEditUseCase,
            VehicleTypesRepository vehicleTypesRepository, LocationUseCase locationUseCase,
            FlightInfoUseCase flightInfoUseCase, BookingRepository bookingRepository, JourneyUseCase journeyUseCase,
            DateTimeRepository dateTimeRepository, DriverNotesUseCase driverNotesUseCase,
            ConfigurationRepository configurationRepository, PrebookingsRepository prebookingsRepository,
            AppScope appScope, UpdatePrebookingUseCase updatePrebookingUseCase, AccountUseCase accountUseCase,
            PaymentMethodsRepository paymentMethodsRepository, analytics.TrackAnalyticsEventUseCase replayUtil,
            BookingHistoryUseCase bookingHistoryUseCase,
            PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase,
            AnalyticsTracker analyticsTracker) {
        // goToSetDate takes no arguments, so the leading number is 0.
        SetDateAdapter setDate = new SetDateAdapter(0, historyNavigator, HistoryNavigator.class, "goToSetDate",
                "goToSetDate()V", 0, 0);
        // This target is suspending and takes only a continuation, hence the leading 1.
        CancellationReasonsAdapter cancellationReasons = new CancellationReasonsAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToHistoryConfirmationCancellationReasons",
                "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // EditPrebookingBackAdapter comes from the bindings package, unlike the adapters built
        // without an import here. It wraps the suspending back handler.
        EditPrebookingBackAdapter backFromEditPrebooking = new EditPrebookingBackAdapter(1, historyNavigator,
                HistoryNavigator.class, "onBackFromEditPrebooking",
                "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        SetPickupAddressAdapter setPickupAddress = new SetPickupAddressAdapter(0, historyNavigator,
                HistoryNavigator.class, "goToSetPickupAddress", "goToSetPickupAddress()V", 0);
        SetDestinationAddressAdapter setDestinationAddress = new SetDestinationAddressAdapter(0, historyNavigator,
                HistoryNavigator.class, "goToSetDestinationAddress", "goToSetDestinationAddress()V", 0, 0);
        // goToSetViaAddress takes a String, so the general StringReferenceAdapter is used. The
        // same type wraps callDriver in PrivacyAndSupportModule, so the adapter type alone does
        // not tell which method a callback reaches.
        StringReferenceAdapter setViaAddress = new StringReferenceAdapter(1, historyNavigator, HistoryNavigator.class,
                "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0, 0);
        ActionReferenceAdapter setFlightInfo = new ActionReferenceAdapter(0, historyNavigator, HistoryNavigator.class,
                "goToSetFlightInfo", "goToSetFlightInfo()V", 0, 0);
        // EndCallAction wraps the suspending onPreBookingUpdateSucceeded here.
        // HistoryConfirmationModule reuses the same class for SupportNavigator.end.
        EndCallAction preBookingUpdateSucceeded = new EndCallAction(1, historyNavigator, HistoryNavigator.class,
                "onPreBookingUpdateSucceeded",
                "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // goToSetVehicle takes a String, the same shape as the custom-cancellation-reason callback
        // that WaitingAction also wraps in HistoryConfirmationModule.
        WaitingAction setVehicle = new WaitingAction(1, historyNavigator, HistoryNavigator.class, "goToSetVehicle",
                "goToSetVehicle(Ljava/lang/String;)V", 0, 1);
        // The callbacks are passed in this order: setDate, setPickupAddress,
        // setDestinationAddress, setViaAddress, setFlightInfo, setVehicle, cancellationReasons,
        // preBookingUpdateSucceeded, backFromEditPrebooking. Keep this order aligned with the
        // constructor when adding or removing one.
        return new EditPrebookingViewModel(application, bookingEditUseCase, vehicleTypesRepository, accountUseCase,
                journeyUseCase, bookingRepository, dateTimeRepository, driverNotesUseCase, configurationRepository,
                paymentMethodsRepository, flightInfoUseCase, locationUseCase, updatePrebookingUseCase,
                prebookingsRepository, appScope, bookingHistoryUseCase, setDate, setPickupAddress,
                setDestinationAddress, setViaAddress, setFlightInfo, setVehicle, cancellationReasons,
                preBookingUpdateSucceeded, backFromEditPrebooking, replayUtil, prebookingPaymentAuthorizationUseCase,
                analyticsTracker);
    }

    public static RendaTixViewModel provideRendaTixViewModel(ScreenModule screenModule,
            Application application, FavouritesRepository favouritesRepository,
            FavouriteCreationNavigatorImpl favouriteCreationNavigator, analytics.TrackAnalyticsEventUseCase replayUtil,
            SaveFavouriteUseCase saveFavouriteUseCase) {
        // Both callbacks target FavouriteCreationNavigator: back goes to onBackFromRendaTix and
        // dismiss goes to dismiss(). Neither takes arguments.
        return new RendaTixViewModel(application, favouritesRepository,
                new ConfirmFavouriteBackAdapter(0, favouriteCreationNavigator, FavouriteCreationNavigator.class,
                        "onBackFromRendaTix", "onBackFromRendaTix()V", 0, 0),
                new ConfirmFavouriteDismissAdapter(0, favouriteCreationNavigator, FavouriteCreationNavigator.class,
                        "dismiss", "dismiss()V", 0),
                replayUtil, saveFavouriteUseCase);
    }
}
