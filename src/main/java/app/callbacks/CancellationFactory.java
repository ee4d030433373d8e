/*
 * Builds the current-booking notes check, the pending ElnoVia view model and the cancellation
 * helper. The view model receives ride, location, cancellation, status and price formatting
 * collaborators. It also receives six callbacks bound to appNavigator through AddressNavigator:
 * three suspending ones (bookingCancelled, end, updateElnoViaStep) and three plain navigation
 * actions (assigning driver, ride rating, driver details). The cancellation helper combines the
 * in-memory booking, tips, the cancellation policy and the update-and-confirm use case.
 */
package app.callbacks;

import android.app.Application;

import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.di5.BookingModule;
import app.di5.CoreModule;
import app.format.CurrencyPriceFormatter;
import app.navigation.ElnoViaCoordinator;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.notes.HasCurrentBookingNotesUseCase;
import cancelbooking.CancelBookingUseCase;
import cancellationhelper.CancellationHelper;
import cancellationpolicy.CancellationPolicy;
import config.CurrencyRepository;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import navigation.AddressNavigator;
import app.elnovia.pending.PendingElnoViaViewModel;
import ridedata.RideStatusSource;
import ridetrackingdata.RideLocationSource;
import ridetrackingdata.ElnoViaRepository;
import tip.BookingTipRepository;
import app.garrinia.GetGarriNiaUseCaseImpl;

public final class CancellationFactory implements Factory {
    @Override
    public Object get() {
        return createCancellationState(null, null);
    }

    public static HasCurrentBookingNotesUseCase createCancellationState(CoreModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new HasCurrentBookingNotesUseCase(currentBookingFromMemoryUseCase);
    }

    public static PendingElnoViaViewModel createCancellationController(ScreenViewModelModule module, Application application, ElnoViaRepository elnoViaRepository, RideLocationSource rideLocationSource, CancelBookingUseCase cancelBookingUseCase, RideStatusSource rideStatusSource, final ElnoViaCoordinator appNavigator, GetGarriNiaUseCaseImpl getGarriNiaUseCase, CurrencyPriceFormatter priceFormatter, CurrencyRepository configurationRepository) {
        // A null configurationRepository throws here, before any callback or the view model is
        // built.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // bookingCancelled has arity 2 because its signature takes a String plus the Continuation;
        // end and updateElnoViaStep take only the Continuation (arity 1); the three goTo actions
        // take no parameters and return void (arity 0). getGarriNiaUseCase and
        // configurationRepository sit between the suspending and the plain callbacks, matching the
        // constructor's order.
        return new PendingElnoViaViewModel(application, elnoViaRepository, rideLocationSource, cancelBookingUseCase, rideStatusSource, priceFormatter, new TimeCallback(2, appNavigator, AddressNavigator.class, "bookingCancelled", "bookingCancelled(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new ReferenceLookupAdapter(1, appNavigator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new CoordinateLookupAdapter(1, appNavigator, AddressNavigator.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), getGarriNiaUseCase, configurationRepository, new ActionRunner(0, appNavigator, AddressNavigator.class, "goToAssigningDriver", "goToAssigningDriver()V", 0, 1), new VoidActionRunner(0, appNavigator, AddressNavigator.class, "goToRideRating", "goToRideRating()V", 0, 1), new NavigationActionRunner(0, appNavigator, AddressNavigator.class, "goToDriverDetails", "goToDriverDetails()V", 0, 2));
    }

    public static CancellationHelper createCancellationHelper(BookingModule module, BookingTipRepository tipRepository, CancellationPolicy cancellationPolicyUseCase, UpdateAndConfirmCurrentBookingUseCase updateAndConfirmCurrentBookingUseCase, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        // The helper's constructor takes the in-memory booking use case first, unlike this
        // method's parameter list, so the arguments are reordered to match.
        return new CancellationHelper(currentBookingFromMemoryUseCase, tipRepository, cancellationPolicyUseCase, updateAndConfirmCurrentBookingUseCase);
    }
}
