/*
 * Builds the flight-info use case, the pairing info selection view model and the placed-booking
 * offer save use case. The view model gets three callbacks bound to appNavigator through
 * AppNavigator. One goes to code validation with a pairing info and a String, one ends the flow,
 * and one suspends to dismiss the selection screen.
 */
package app.callbacks;

import android.app.Application;

import app.booking.saveoffer.SavePlacedBookingOfferUseCase;
import app.booking.state.BookingStateHolder;
import app.di2.PairingAdapter;
import app.di5.BookingModule;
import app.di5.CoreModule;
import app.dispatch.EndDispatchAdapter;
import app.navigation.PairingCoordinatorImpl;
import app.pairing.infoselection.PairingInfoSelectionViewModel;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingflightinfo.BookingFlightInfoUseCase;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import navigation.AppNavigator;
import pairing.PairingRepository;
import pairinginfo.PairingInfoProvider;

public final class PairingFactory implements Factory {
    @Override
    public Object get() {
        return createPairingState(null, null);
    }

    public static BookingFlightInfoUseCase createPairingState(CoreModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new BookingFlightInfoUseCase(currentBookingFromMemoryUseCase);
    }

    public static PairingInfoSelectionViewModel createPairingController(ScreenViewModelModule module, Application application, PairingRepository pairingRepository, PairingInfoProvider pairingInfoProvider, TrackAnalyticsEventUseCase defaultReportUseCase, final PairingCoordinatorImpl appNavigator) {
        // Arity 2 covers goToCodeValidation's pairing info and String parameters; end() takes none
        // (0); onPairingInfoSelectionDismissed takes only its Continuation (1).
        PairingAdapter pairingAdapter = new PairingAdapter(2, appNavigator, AppNavigator.class, "goToCodeValidation", "goToCodeValidation(Lcom/belronex/core/domain/model/pairing/DomainPairingInfo;Ljava/lang/String;)V", 0, 1);
        EndDispatchAdapter endDispatchAdapter = new EndDispatchAdapter(0, appNavigator, AppNavigator.class, "end", "end()V", 0, 3);
        RefreshFunction refreshFunction = new RefreshFunction(1, appNavigator, AppNavigator.class, "onPairingInfoSelectionDismissed", "onPairingInfoSelectionDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        return new PairingInfoSelectionViewModel(application, pairingRepository, pairingInfoProvider, defaultReportUseCase, pairingAdapter, endDispatchAdapter, refreshFunction);
    }

    public static SavePlacedBookingOfferUseCase createPairingHelper(BookingModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        // Both arguments are passed straight through in the same order.
        return new SavePlacedBookingOfferUseCase(currentBookingFromMemoryUseCase, bookingStateHolder);
    }
}
