/*
 * Static factory methods that build booking, rating, address-selection, history and
 * booking-confirmation objects from dependencies the caller passes in. Each call creates a fresh
 * instance and keeps no state, and the module parameters are either ignored or only null-checked.
 * The two view-model providers also wrap coordinator methods as callback objects. Each callback is
 * built from a receiver, an owner class, a method name and that method's signature string, and is
 * handed to the view model's constructor with the other dependencies.
 */
package app.di3;

import android.app.Application;

import app.address.AddressRepository;
import app.addressselection.AddressFormatter;
import app.auth.AuthRepository;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import app.bookingconfirmation.BookingConfirmationViewModel;
import app.bookinghistory.BookingHistorySource;
import app.callbacks.AddressSelectionCallback;
import app.callbacks.CardOrRequestCallback;
import app.callbacks.EmptyHolder;
import app.callbacks.FormSubmitAdapter;
import app.callbacks.ResetAdapter;
import app.callbacks.UnusedHolderA;
import app.configuration.ConfigurationRepository;
import app.contentsource.ContentSource;
import app.core.TimeProvider;
import app.delivery.DeliveryPickupRepository;
import app.di5.RatingModule;
import app.di5.SwitchContent;
import app.editaddress.HomeOrWorkAddressSelectionModel;
import app.format.PriceFormatter;
import app.history.list.HistoryListViewModel;
import app.historydata.HistoryDataSource;
import app.lifecycle.tracking.ActivityTracker;
import app.location.LocationRepository;
import app.navigation.PlaceBookingCoordinator;
import navigation.BookingNavigator;
import app.ratebooking.RateBookingUseCase;
import app.ratedbookings.CurrentRatedBookingIdsRepository;
import app.rating.RatingPrompt;
import app.ratingapi.RatingService;
import app.switching.ContentSwitcher;
import app.usecase.flightnumber.ViewModelHolder;

import analytics.TrackAnalyticsEventUseCase;

import kotlin.jvm.internal.Intrinsics;

public abstract class BookingProviders implements dagger.internal.Factory {
    /**
     * The module argument is never read; only contentSource reaches the ContentSwitcher.
     */
    public static ContentSwitcher provideContentSwitcher(SwitchContent module, ContentSource contentSource) {
        return new ContentSwitcher(contentSource);
    }

    public static RateBookingUseCase provideRateBookingUseCase(RatingModule module, RatingService ratingService, CurrentRatedBookingIdsRepository currentRatedBookingIdsRepository) {
        // Only the rated-ids repository is null-checked here; ratingService passes through
        // unchecked.
        Intrinsics.checkNotNullParameter(currentRatedBookingIdsRepository, "currentRatedBookingIdsRepository");
        return new RateBookingUseCase(ratingService, currentRatedBookingIdsRepository);
    }

    public static HomeOrWorkAddressSelectionModel provideInviteScreenModel(AddressModule module, ActivityTracker contextProvider, LocationRepository locationRepository, AddressRepository addressRepository, AddressFormatter addressService, ConfigurationRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The Application is taken from the activity tracker at call time rather than injected,
        // and the constructor takes its arguments in a different order from this method's
        // parameters.
        Application application = contextProvider.getApplication();
        return new HomeOrWorkAddressSelectionModel(application, addressService, locationRepository, addressRepository, configurationRepository);
    }

    public static HistoryListViewModel provideHistoryDetailsModel(UnusedHolderA module, Application application, HistoryDataSource historyDataSource, TimeProvider timeProvider, AuthRepository authRepository, PriceFormatter priceFormatter, BookingHistorySource bookingHistorySource, HistoryCoordinatorImpl historyCoordinatorImpl, TrackAnalyticsEventUseCase applicationScope, ConfigurationRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Four callbacks wrap methods of historyCoordinatorImpl, and the leading number equals the
        // count of parameters in each signature string. It is 1 for the booking taken by
        // goToHistoryDetails and goToHistoryPrebookingDetails, 2 for goToElnoVia (a booking plus a
        // coroutine Continuation), and 0 for end().
        DeliveryPickupRepository jobTracker = new DeliveryPickupRepository(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0, 1);
        AddressSelectionCallback jobTracker2 = new AddressSelectionCallback(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryPrebookingDetails", "goToHistoryPrebookingDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0, 0);
        FormSubmitAdapter jobTracker3 = new FormSubmitAdapter(2, historyCoordinatorImpl, BookingPricingView.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        ResetAdapter jobTracker4 = new ResetAdapter(0, historyCoordinatorImpl, BookingPricingView.class, "end", "end()V", 0, 0);
        // The end() callback goes last, after configurationRepository, while the other three sit
        // together before applicationScope; keep that order in step with the constructor.
        return new HistoryListViewModel(application, historyDataSource, timeProvider, authRepository, priceFormatter, bookingHistorySource, jobTracker, jobTracker2, jobTracker3, applicationScope, configurationRepository, jobTracker4);
    }

    public static BookingConfirmationViewModel provideBookingConfirmationModel(EmptyHolder module, Application application, PlaceBookingCoordinator placeBookingCoordinator, ViewModelHolder usecaseFactory, TrackAnalyticsEventUseCase applicationScope, RatingPrompt ratingRepository) {
        // Calling getClass() throws NullPointerException on a null module before anything is
        // built; the module is otherwise unused.
        module.getClass();
        // Arity 1 counts the Continuation, which is the only parameter in the
        // onBookingConfirmationDismissed signature, so the dismissal is a suspending call on
        // placeBookingCoordinator.
        CardOrRequestCallback jobTracker = new CardOrRequestCallback(1, placeBookingCoordinator, BookingNavigator.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        return new BookingConfirmationViewModel(application, jobTracker, usecaseFactory, applicationScope, ratingRepository);
    }
}
