/*
 * Static factory methods for the cancellation screens, the payment method list, the trip-status
 * dispatch step and the booking status repository, each returning a fresh object built from its
 * arguments. The cancellation and payment-list providers also wrap coordinator methods as callback
 * objects and pass them into the screens they create. Each wrapper names its method and JVM
 * descriptor.
 */
package app.di2;

import android.app.Application;
import bookingstatus.BookingStatusRepository;
import app.callbacks.ConfigCallback;
import callbacks.EmptyHolder;
import app.callbacks.RefreshCallback;
import app.callbacks.UnusedHolderA;
import cancellation.CancellationInteractor;
import cancellationreasons.CancellationReasonsFragment;
import cardselection.CardSelectionState;
import app.navigation.PlaceBookingCoordinator;
import app.di5.BookingStatusConfig;
import app.di5.ModuleScope;
import app.di5.RepositoryModule;
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import analytics.TrackAnalyticsEventUseCase;
import navigation.BookingNavigator;
import app.payment.PaymentRepository;
import app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents;
import pricing.PricingRepository;
import provision.FactoryModule;
import app.remotesync.RemoteSyncGateway;
import app.di.ChainedSuspendStep;
import tripstatus.TripStatusHelper;
import tripstatus.TripStatusRepository;
import usersettings.UserSettingsController;

public final class CancellationModule implements FactoryModule {
    public static ChainedSuspendStep provideDispatchHandler(RepositoryModule dependencies, TripStatusRepository tripStatusRepository, TripStatusHelper tripStatusHelper) {
        return new ChainedSuspendStep(tripStatusRepository, tripStatusHelper);
    }

    public static CancellationReasonsFragment provideCancellationFlow(UnusedHolderA disposableHolder, Application application, HistoryCoordinatorImpl historyCoordinatorImpl, CancellationInteractor cancellationInteractor, TrackAnalyticsEventUseCase replayUtil, RemoteSyncGateway remoteSyncGateway) {
        // Two callbacks are built over the same historyCoordinatorImpl, with BookingPricingView as
        // the declaring type. One wraps onBackFromCancellationReasons, which takes no arguments.
        // The other wraps goToHistoryConfirmationCustomCancellationReason, which takes one String;
        // its leading 1 matches that single parameter.
        return new CancellationReasonsFragment(application, new RefreshCallback(1, historyCoordinatorImpl, BookingPricingView.class, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4), new ConfigCallback(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryConfirmationCustomCancellationReason", "goToHistoryConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0, 0), cancellationInteractor, replayUtil, remoteSyncGateway);
    }

    public static CardSelectionState provideMessageRepository(EmptyHolder disposableHolder) {
        return new CardSelectionState();
    }

    public static PaymentMethodListFragmentWithEvents provideCreditCardFlow(EmptyModule disposableHolder, Application application, PlaceBookingCoordinator placeBookingCoordinatorImpl, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCaseImpl, PricingRepository pricingRepository) {
        // The dismiss callback targets placeBookingCoordinatorImpl through BookingNavigator and
        // wraps onCreditCardActionsDismissed, a method with no parameters.
        return new PaymentMethodListFragmentWithEvents(application, new StartRefreshCallback(0, placeBookingCoordinatorImpl, BookingNavigator.class, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0, 0), deletePaymentMethodUseCaseImpl, pricingRepository);
    }

    public static BookingStatusRepository provideFareListing(ModuleScope moduleScope, UserSettingsController userSettingsController, PaymentRepository paymentRepository) {
        // The status config is always BookingStatusConfig.DEFAULT here, so callers cannot pick
        // another value through this provider.
        return new BookingStatusRepository(userSettingsController, paymentRepository, BookingStatusConfig.DEFAULT);
    }
}
