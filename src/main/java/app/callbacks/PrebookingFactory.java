/*
 * Builds the booking history list view model, the prebooking cancellation reason list view model,
 * the payment method setter for the current booking, and a booking store. The history view model
 * sends detail, prebooking-detail, ElnoVia and end events to the history coordinator via
 * BookingPricingView-bound callbacks. The cancellation list sends dismissal and custom-reason
 * navigation to the place-booking coordinator via BookingNavigator. get delegates to
 * createBookingStore.
 */
package app.callbacks;

import android.app.Application;

import app.booking.state.BookingStateHolder;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import app.di2.LifecycleAdapter;
import app.di2.ReportEventCallback;
import app.di5.DataModule;
import app.di5.PaymentModule;
import app.dispatch.CustomCancellationDispatch;
import app.format.CurrencyPriceFormatter;
import app.history.list.HistoryListBookingsViewModel;
import app.navigation.PlaceBookingCoordinator;
import app.prefs.KeyValueStore;
import app.remotesync.RemoteSyncGateway;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingstore.BookingStore;
import cancellation.CancellationReasonSource;
import prebooking.cancellationreason.PrebookingCancellationReasonListViewModel;
import clock.ClockProvider;
import config.CurrencyRepository;
import booking.BookingRepository;
import dagger.internal.Factory;
import datasource.BookingNotesSource;
import history.HistoryListRepository;
import historyactions.HistoryDetailsAction;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import navigation.BookingNavigator;
import payment2.PaymentMethodSelector;
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase;
import prebookinghistory.PrebookingHistorySource;
import strings.StringProvider;

public final class PrebookingFactory implements Factory {
    @Override
    public Object get() {
        return createBookingStore(null, null, null, null);
    }

    public static HistoryListBookingsViewModel createPrebookingSelector(FeatureViewModelModule module, Application application, HistoryListRepository historyListRepository, PrebookingHistorySource prebookingHistorySource, ClockProvider clockProvider, CurrencyPriceFormatter currencyPriceFormatter, StringProvider stringProvider, HistoryCoordinatorImpl historyCoordinatorImpl, TrackAnalyticsEventUseCase defaultReportUseCase, CurrencyRepository configurationRepository) {
        // A null configurationRepository throws before any callback is built.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Unlike the active-bookings list, this view model takes the end callback last, after
        // configurationRepository; the three navigation callbacks come before
        // defaultReportUseCase. goToElnoVia has arity 2 (booking plus Continuation), and the two
        // detail callbacks have arity 1.
        return new HistoryListBookingsViewModel(application, historyListRepository, prebookingHistorySource, clockProvider, currencyPriceFormatter, stringProvider, new HistoryDetailsAction(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0), new CancelFunction(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryPrebookingDetails", "goToHistoryPrebookingDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0), new ModifyFunction(2, historyCoordinatorImpl, BookingPricingView.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), defaultReportUseCase, configurationRepository, new LifecycleAdapter(0, historyCoordinatorImpl, BookingPricingView.class, "end", "end()V", 0, 1));
    }

    public static PrebookingCancellationReasonListViewModel createCancellationSelector(EmptyHolder module, Application application, PlaceBookingCoordinator appNavigator, CancellationReasonSource cancellationReasonSource, TrackAnalyticsEventUseCase defaultReportUseCase, RemoteSyncGateway remoteSyncGateway) {
        // onBookingConfirmationDismissed suspends with only a Continuation (arity 1).
        // goToPrebookingConfirmationCustomCancellationReason takes one String (arity 1) and
        // returns void. The remote sync gateway is passed last.
        return new PrebookingCancellationReasonListViewModel(application, new ReportEventCallback(1, appNavigator, BookingNavigator.class, "onBookingConfirmationDismissed", "onBookingConfirmationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new CustomCancellationDispatch(1, appNavigator, BookingNavigator.class, "goToPrebookingConfirmationCustomCancellationReason", "goToPrebookingConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0, 2), cancellationReasonSource, defaultReportUseCase, remoteSyncGateway);
    }

    public static SetPaymentMethodOnCurrentBookingUseCase createPrebookingStore(PaymentModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, PaymentMethodSelector paymentLocalDataSource, CurrencyRepository configurationRepository) {
        // A null configurationRepository throws before the use case is built; the other three
        // arguments pass through in parameter order.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        return new SetPaymentMethodOnCurrentBookingUseCase(currentBookingFromMemoryUseCase, bookingStateHolder, paymentLocalDataSource, configurationRepository);
    }

    public static BookingStore createBookingStore(DataModule module, BookingRepository currentBookingRepository, BookingNotesSource bookingNotesRepository, KeyValueStore preferencesRepository) {
        // Each checked argument throws when null, currentBookingRepository first.
        // bookingNotesRepository is passed as given.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        return new BookingStore(currentBookingRepository, bookingNotesRepository, preferencesRepository);
    }
}
