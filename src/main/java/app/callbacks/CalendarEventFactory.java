/*
 * Builds the booking tip repository and the prebooking confirmation view model. The repository is
 * assembled from a local booking source, network booking and tip sources, the tip configuration
 * and the current-booking repository. The view model gets three callbacks bound to appNavigator
 * through BookingNavigator: edit the prebooking, add to calendar, and dismiss the confirmation. It
 * also receives history, clock, fare formatting, booking state, editing and currency dependencies.
 */
package app.callbacks;

import android.app.Application;

import app.booking.state.BookingStateHolder;
import app.di5.CoreModule;
import app.fare.format.FareFormatterImpl;
import app.navigation.PlaceBookingCoordinator;
import app.prebooking.PrebookingConfirmationViewModel;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingedit.PrebookingEditRepository;
import bookingsource.BookingLocalDataSource;
import bookingsource.TipDataSource;
import booking.datasource.UpdateBookingNetworkDataSource;
import clock.ClockProvider;
import config.CurrencyRepository;
import booking.BookingRepository;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import navigation.BookingNavigator;
import prebookinghistory.PrebookingHistorySource;
import tip.BookingTipRepository;
import tipconfig.TipConfigurationSource;

public final class CalendarEventFactory implements Factory {
    @Override
    public Object get() {
        return createCalendarStore(null, null, null, null, null, null);
    }

    public static BookingTipRepository createCalendarStore(CoreModule module, BookingLocalDataSource localQuateBexDataSource, UpdateBookingNetworkDataSource remoteBookingDataSource, TipDataSource remoteTipDataSource, TipConfigurationSource tipConfigurationLocalDataSource, BookingRepository currentBookingRepository) {
        // Only currentBookingRepository is checked; a null there throws before the repository is
        // constructed.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new BookingTipRepository(localQuateBexDataSource, remoteBookingDataSource, remoteTipDataSource, tipConfigurationLocalDataSource, currentBookingRepository);
    }

    public static PrebookingConfirmationViewModel createCalendarController(ScreenViewModelModule module, Application application, final PlaceBookingCoordinator appNavigator, PrebookingHistorySource historyRepository, ClockProvider clockProvider, FareFormatterImpl fareFormatter, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, TrackAnalyticsEventUseCase defaultReportUseCase, PrebookingEditRepository editBookingRepository, CurrencyRepository configurationRepository) {
        // A null configurationRepository throws before any callback or the view model is built.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Callback arities follow the signature strings: goToEditPrebooking takes nothing (0),
        // addToCalendar takes one event and returns a result (1), and
        // onBookingConfirmationDismissed takes only a Continuation (1), so it suspends.
        return new PrebookingConfirmationViewModel(application, historyRepository, clockProvider, fareFormatter, bookingStateHolder, new ControllerActionRunner(0, appNavigator, BookingNavigator.class, "goToEditPrebooking", "goToEditPrebooking()V", 0, 1), new ItemSelectAdapter(1, appNavigator, BookingNavigator.class, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0), new ActionDispatchFunction(1, appNavigator, BookingNavigator.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), currentBookingFromMemoryUseCase, editBookingRepository, defaultReportUseCase, configurationRepository);
    }
}
