/*
 * Providers build the prebooking offer-list view model, an offer-list helper and the
 * BookingStateHolder. The view model combines fleet, fare, mapping and formatting collaborators
 * with two callbacks. Choosing an offer calls onOfferSelected on the
 * PrebookingConfirmationViewModel, fetched lazily from the current activity's view-model store.
 * Dismissing the list goes to the PlaceBookingCoordinator. BookingStateHolder is built here from
 * the booking repository, and several mappers in the other modules take it as input.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;

import app.lifecycle.tracking.ActivityTracker;
import addressmappers.AddressOfferMapper;
import kotlin.Lazy;
import booking.BookingRepository;
import app.booking.state.BookingStateHolder;
import cancelmappers.RideCancelMapper;
import kotlin.jvm.internal.Intrinsics;
import configuration.CurrencyRepository;
import app.navigation.PlaceBookingCoordinator;
import di.ModuleFactory;
import driverfleet.DriverFleetUseCase;
import fare.usecases.CurrentBookingFareUseCase;
import app.fare.format.FareFormatterImpl;
import fleetusecases.FleetUseCase;
import formatting.DurationFormatter;
import formatting.TimeFormatter;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.BookingNavigator;
import offers.OfferMapper;
import prebooking.callbacks.OfferListDismissedFunction;
import app.booking.prebooking.PrebookingConfirmationViewModel;
import app.booking.prebooking.PrebookingFlowViewModel;
import reschedulefleet.RescheduleFleetUseCase;
import kotlin.LazyKt;
import uihelpers.OfferListHelper;
import app.di.ViewModelFactory;

public final class OfferListModule implements ModuleFactory {

    public static PrebookingFlowViewModel provideOfferListPresenter(PresentationModule coreModulesHolder, Application application, analytics.TrackAnalyticsEventUseCase replayTracker, RescheduleFleetUseCase rescheduleFleetUseCase, FleetUseCase fleetUseCase, DriverFleetUseCase driverFleetUseCase, CurrentBookingFareUseCase currentBookingFareUseCase, AddressOfferMapper addressOfferMapper, RideCancelMapper rideCancelMapper, OfferMapper offerMapper, FareFormatterImpl fareFormatter, TimeFormatter timeFormatter, DurationFormatter durationFormatter, PlaceBookingCoordinator coordinator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CurrencyRepository configurationRepository) {
        // contextProvider is the only parameter null-checked in this provider.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // With no current activity, the supplier gets a null store; getValue() in the next
        // statement runs the supplier immediately, during this call.
        Lazy lazy = LazyKt.lazy(new ViewModelOrOfferSupplier(1, currentActivity != null ? currentActivity.getViewModelStore() : null, viewModelFactory));
        // The coordinator and viewModelFactory go only to the callbacks and the supplier, not to
        // the view model itself. configurationRepository comes before the two callbacks in the
        // argument list. The offer-selected target takes a single domain offer argument.
        return new PrebookingFlowViewModel(application, replayTracker, rescheduleFleetUseCase, fleetUseCase, driverFleetUseCase, currentBookingFareUseCase, addressOfferMapper, rideCancelMapper, offerMapper, fareFormatter, timeFormatter, durationFormatter, configurationRepository, new OfferSelectedAction(1, (PrebookingConfirmationViewModel) lazy.getValue(), PrebookingConfirmationViewModel.class, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0), new OfferListDismissedFunction(0, coordinator, BookingNavigator.class, "onOfferListDismissed", "onOfferListDismissed()V", 0, 2));
    }

    public static OfferListHelper provideOfferListHelper(ActivityScope activityScope) {
        return new OfferListHelper();
    }

    public static BookingStateHolder provideBookingStateHolder(FragmentScope fragmentScope, BookingRepository currentBookingRepository) {
        return new BookingStateHolder(currentBookingRepository);
    }
}
