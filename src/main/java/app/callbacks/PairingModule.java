/*
 * Providers for the pairing-code screen build its validation view model, a PairingMapper and an
 * AddressOfferMapper. The view model gets the pairing code repository, the error mapper, the
 * analytics tracker and a RescheduleHelper. It also gets three callbacks bound to the
 * PairingCoordinatorImpl through AppNavigator method names, covering finalizing, ending, and
 * reacting to a dismissed pairing-info selection.
 */
package app.callbacks;

import android.app.Application;

import addressmappers.AddressOfferMapper;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import app.navigation.PairingCoordinatorImpl;
import di.ModuleFactory;
import errors.ErrorMapper;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.AppNavigator;
import pairing.PairingMapper;
import app.account.PairingCodeValidationViewModel;
import pairingrepo.PairingCodeRepository;
import uihelpers.RescheduleHelper;

public final class PairingModule implements ModuleFactory {

    /**
     * Built the same way as the address-offer module's provider of this mapper, but it takes an
     * ActivityScope rather than a FragmentScope.
     */
    public static AddressOfferMapper provideAddressOfferMapper(ActivityScope activityScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new AddressOfferMapper(currentBookingFromMemoryUseCase);
    }

    public static PairingCodeValidationViewModel providePairingPresenter(PresentationModule coreModulesHolder, Application application, RescheduleHelper rescheduleHelper, PairingCodeRepository pairingCodeRepository, ErrorMapper errorMapper, analytics.TrackAnalyticsEventUseCase replayTracker, PairingCoordinatorImpl coordinator) {
        // The dismissal callback targets a suspending method, while finalization and end are plain
        // methods with no arguments.
        return new PairingCodeValidationViewModel(application, rescheduleHelper, pairingCodeRepository, errorMapper, replayTracker, new FinalizationCallback(0, coordinator, AppNavigator.class, "goToFinalization", "goToFinalization()V", 0, 1), new EndPairingCallback(0, coordinator, AppNavigator.class, "end", "end()V", 0, 1), new RefreshActionFunction(1, coordinator, AppNavigator.class, "onPairingInfoSelectionDismissed", "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }

    public static PairingMapper providePairingMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        return new PairingMapper(currentBookingFromMemoryUseCase, bookingStateHolder);
    }
}
