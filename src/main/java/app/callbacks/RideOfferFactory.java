/*
 * Builds two vehicle offer list view models, an offer helper and a localized quote use case. The
 * history-edit variant resolves a prebooking history view model from the current activity's store,
 * and the plain variant resolves an offer view model the same way. Each routes offer selection to
 * its resolved view model, while dismissal goes to a coordinator. The two list view models share
 * most collaborators but differ in their save use case (placed versus not placed booking), and the
 * plain variant also takes an offer list repository. get delegates to createOfferHelper.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.booking.LocalizedQuoteUseCase;
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase;
import app.booking.saveoffer.SavePlacedBookingOfferUseCase;
import app.booking.state.BookingStateHolder;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import app.di.ViewModelFactory;
import app.di2.ProfileItemClickAdapter;
import app.di5.CoreModule;
import app.di5.PaymentModule;
import app.fare.format.FareFormatterImpl;
import app.format.SentryExceptionMapper;
import app.format.TipPriceFormatter;
import app.history.prebooking.HistoryEditPrebookingVehicleListViewModel;
import app.lifecycle.tracking.ActivityTracker;
import app.navigation.PlaceBookingCoordinator;
import app.offer.vehicle.OfferVehicleListViewModel;
import app.offerscreen.OfferViewModel;
import app.prebooking2.PrebookingHistoryViewModel;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingedit.OfferStore;
import config.CurrencyRepository;
import dagger.internal.Factory;
import destination.DestinationState;
import kotlin.LazyKt;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import navigation.BookingNavigator;
import offer.OfferHelper;
import offerdata.OfferDataSource;
import offerhistory.OfferHistoryRepository;
import offerstate.OfferStateSource;
import offertime.OfferTimeProvider;
import ridedata.OfferListRepository;
import tip.BookingTipRepository;
import vehicle.VehicleRepository;

public final class RideOfferFactory implements Factory {
    @Override
    public Object get() {
        return createOfferHelper(null, null);
    }

    public static HistoryEditPrebookingVehicleListViewModel createOfferSelector(FeatureViewModelModule module, Application application, TrackAnalyticsEventUseCase defaultReportUseCase, final OfferHistoryRepository offerHistoryRepository, VehicleRepository vehicleRepository, OfferStore offerStore, OfferTimeProvider offerTimeProvider, DestinationState destinationState, final SavePlacedBookingOfferUseCase savePlacedBookingOfferUseCase, FareFormatterImpl fareFormatterImpl, final SentryExceptionMapper sentryExceptionMapper, final TipPriceFormatter tipPriceFormatter, final HistoryCoordinatorImpl historyCoordinator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CurrencyRepository configurationRepository, final OfferStateSource offerStateSource) {
        // Both checks throw on null before the activity is looked up.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // Without a current activity the view model is resolved without a store
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // getValue runs the supplier immediately, so the prebooking history view model is resolved
        // once, for the activity current at this call.
        final PrebookingHistoryViewModel prebookingHistoryViewModel = (PrebookingHistoryViewModel) LazyKt.lazy(new ViewModelOrReset(0, viewModelStore, viewModelFactory)).getValue();
        // onOfferSelected takes one offer (arity 1) and goes to the resolved view model.
        // onVehicleDismissed takes none (arity 0) and goes to historyCoordinator through
        // BookingPricingView. offerStateSource, the last parameter here, is passed fourth to match
        // the constructor.
        return new HistoryEditPrebookingVehicleListViewModel(application, defaultReportUseCase, offerHistoryRepository, offerStateSource, vehicleRepository, offerStore, offerTimeProvider, destinationState, savePlacedBookingOfferUseCase, fareFormatterImpl, sentryExceptionMapper, tipPriceFormatter, configurationRepository, new PlaceCallback(1, prebookingHistoryViewModel, PrebookingHistoryViewModel.class, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0), new ActionSwitch(0, historyCoordinator, BookingPricingView.class, "onVehicleDismissed", "onVehicleDismissed()V", 0, 0));
    }

    public static OfferHelper createOfferHelper(PaymentModule module, OfferDataSource offerRemoteDataSource) {
        return new OfferHelper(offerRemoteDataSource);
    }

    public static OfferVehicleListViewModel createOfferListSelector(EmptyHolder module, Application application, OfferListRepository offerListRepository, OfferHistoryRepository offerHistoryRepository, OfferStateSource offerStateSource, VehicleRepository vehicleRepository, OfferStore offerStore, OfferTimeProvider offerTimeProvider, DestinationState destinationState, SaveNotPlacedBookingOfferUseCase saveNotPlacedBookingOfferUseCase, FareFormatterImpl fareFormatterImpl, SentryExceptionMapper sentryExceptionMapper, TipPriceFormatter tipPriceFormatter, PlaceBookingCoordinator placeBookingCoordinator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CurrencyRepository configurationRepository) {
        // As in createOfferSelector, null arguments throw before any view model lookup.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // Resolved eagerly through getValue, against the activity current at this call. Offer
        // selection is then forwarded to it by the adapter below.
        OfferViewModel offerViewModel = (OfferViewModel) LazyKt.lazy(new ViewModelOrRemoveAddressSupplier(0, viewModelStore, viewModelFactory)).getValue();
        ResultDispatchAdapter resultDispatchAdapter = new ResultDispatchAdapter(1, offerViewModel, OfferViewModel.class, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0, 0);
        // The dismissal callback goes to the place-booking coordinator via BookingNavigator with
        // no arguments, so dismissing the offer list reaches the navigator, not the offer view
        // model.
        return new OfferVehicleListViewModel(application, offerListRepository, offerHistoryRepository, offerStateSource, vehicleRepository, offerStore, offerTimeProvider, destinationState, saveNotPlacedBookingOfferUseCase, fareFormatterImpl, sentryExceptionMapper, tipPriceFormatter, configurationRepository, resultDispatchAdapter, new ProfileItemClickAdapter(0, placeBookingCoordinator, BookingNavigator.class, "onOfferListDismissed", "onOfferListDismissed()V", 0, 2));
    }

    public static LocalizedQuoteUseCase createOfferStateHelper(CoreModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingTipRepository tipRepository, BookingStateHolder bookingStateHolder) {
        // Built the same way as BookingConfirmationFactory.createBookingHelper: in-memory booking,
        // tips, then booking state.
        return new LocalizedQuoteUseCase(currentBookingFromMemoryUseCase, tipRepository, bookingStateHolder);
    }
}
