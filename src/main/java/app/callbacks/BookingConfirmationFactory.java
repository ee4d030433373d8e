/*
 * Builds the booking state, the pairing payment-authorization view model and the localized quote
 * use case. The view model receives use cases for booking, quoting, payment confirmation, payment
 * session, booking-id clearing and in-memory booking lookup. It also receives four callbacks bound
 * to appNavigator through AppNavigator: one targets onBookingConfirmed and three target
 * onPaymentAuthorizationDismissed. get delegates to createBookingState.
 */
package app.callbacks;

import android.app.Application;

import app.booking.LocalizedBookingUseCase;
import app.booking.LocalizedQuoteUseCase;
import app.booking.state.BookingStateHolder;
import app.confirmpayment.ConfirmPaymentUseCaseImpl;
import app.di5.BookingModule;
import app.di5.CoreModule;
import app.navigation.PairingCoordinatorImpl;
import booking.clear.ClearBookingIdUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingstate.BookingState;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import navigation.AppNavigator;
import paymentauthorization.PairingPaymentAuthorizationViewModel;
import paymentretry.PaymentRetryPolicy;
import paymentsession.PaymentSessionUseCase;
import tip.BookingTipRepository;

public final class BookingConfirmationFactory implements Factory {
    @Override
    public Object get() {
        return createBookingState(null, null);
    }

    public static BookingState createBookingState(CoreModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new BookingState(currentBookingFromMemoryUseCase);
    }

    public static PairingPaymentAuthorizationViewModel createBookingConfirmer(ScreenViewModelModule module, Application application, LocalizedBookingUseCase localizedBookingUseCase, LocalizedQuoteUseCase localizedQuoteUseCase, ConfirmPaymentUseCaseImpl confirmPaymentUseCase, PaymentSessionUseCase paymentSessionUseCase, ClearBookingIdUseCase clearBookingIdUseCase, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, final PairingCoordinatorImpl appNavigator, TrackAnalyticsEventUseCase defaultReportUseCase, PaymentRetryPolicy paymentRetryPolicy) {
        // Each callback here binds appNavigator to a suspending method declared on AppNavigator.
        // The arity 1 counts the Continuation, which is the only parameter in each signature
        // string.
        DeleteFunction deleteFunction = new DeleteFunction(1, appNavigator, AppNavigator.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        LoadFunction loadFunction = new LoadFunction(1, appNavigator, AppNavigator.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // This wrapper and the ReloadFunction passed inline point at the same
        // onPaymentAuthorizationDismissed target as loadFunction. They are still separate objects
        // in distinct constructor slots, so their order in the call below must follow the view
        // model's parameters.
        ConfigCallback configCallback = new ConfigCallback(1, appNavigator, AppNavigator.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // The four callbacks sit between currentBookingFromMemoryUseCase and defaultReportUseCase,
        // with paymentRetryPolicy last. Keep this order aligned with the constructor.
        return new PairingPaymentAuthorizationViewModel(application, localizedBookingUseCase, localizedQuoteUseCase, confirmPaymentUseCase, paymentSessionUseCase, clearBookingIdUseCase, currentBookingFromMemoryUseCase, deleteFunction, loadFunction, configCallback, new ReloadFunction(1, appNavigator, AppNavigator.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), defaultReportUseCase, paymentRetryPolicy);
    }

    /**
     * The quote use case combines the in-memory booking, the tip repository and the booking state
     * holder, passed in that order.
     */
    public static LocalizedQuoteUseCase createBookingHelper(BookingModule module, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingTipRepository tipRepository, BookingStateHolder bookingStateHolder) {
        return new LocalizedQuoteUseCase(currentBookingFromMemoryUseCase, tipRepository, bookingStateHolder);
    }
}
