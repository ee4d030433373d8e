/*
 * Providers for the ride payment-authorization screen build its view model, a helper, a booking
 * fare use case and a CancelPaymentHelper. The view model receives booking and quote use cases,
 * payment confirmation, cards, booking-id clearing and the in-memory booking use case. It also
 * gets four callbacks bound to the PlaceBookingCoordinator through BookingNavigator methods,
 * covering a confirmed authorization, going back, and a pre-authorization error.
 */
package app.callbacks;

import android.app.Application;

import booking.clear.ClearBookingIdUseCase;
import booking.BookingRepository;
import booking.memory.CurrentBookingFromMemoryUseCase;
import cancelpayment.CancelPaymentHelper;
import cards.CardRepository;
import app.navigation.PlaceBookingCoordinator;
import di.ModuleFactory;
import fare.fetch.FetchFareUseCase;
import fare.usecases.BookingFareUseCase;
import holders.ModuleHolder;
import app.booking.LocalizedBookingUseCase;
import app.booking.LocalizedQuoteUseCase;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.BookingNavigator;
import app.ui.paymentauthorization.PaymentAuthorizationViewModel;
import paymenthelpers.PaymentAuthorizationHelper;
import paymentprefs.PaymentPreferences;
import app.confirmpayment.ConfirmPaymentUseCaseImpl;

public final class PaymentAuthorizationModule implements ModuleFactory {

    public static PaymentAuthorizationViewModel providePaymentAuthorizationPresenter(PresentationModule coreModulesHolder, Application application, LocalizedBookingUseCase localizedBookingUseCase, LocalizedQuoteUseCase localizedQuoteUseCase, ConfirmPaymentUseCaseImpl confirmPaymentUseCase, CardRepository cardRepository, ClearBookingIdUseCase clearBookingIdUseCase, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, PlaceBookingCoordinator coordinator, analytics.TrackAnalyticsEventUseCase replayTracker, PaymentPreferences paymentPreferences) {
        // Two of the callbacks, each of a different class, name the same suspending
        // onBackFromPaymentAuthorizationPressed method. The confirmed and pre-authorization error
        // targets are plain methods with no arguments. The analytics tracker and the payment
        // preferences come last, after the callbacks.
        return new PaymentAuthorizationViewModel(application, localizedBookingUseCase, localizedQuoteUseCase, confirmPaymentUseCase, cardRepository, clearBookingIdUseCase, currentBookingFromMemoryUseCase, new GoToPaymentAuthorizationConfirmedAction(1, coordinator, BookingNavigator.class, "goToPaymentAuthorizationConfirmed", "goToPaymentAuthorizationConfirmed()V", 4), new OnBackFromPaymentAuthorizationAction(1, coordinator, BookingNavigator.class, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new OnBackFromPaymentAuthorizationPressedAction(1, coordinator, BookingNavigator.class, "onBackFromPaymentAuthorizationPressed", "onBackFromPaymentAuthorizationPressed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new OnBackFromPreAuthErrorAction(1, coordinator, BookingNavigator.class, "onBackFromPaymentAuthorizationOnPreAuthError", "onBackFromPaymentAuthorizationOnPreAuthError()V", 4), replayTracker, paymentPreferences);
    }

    public static PaymentAuthorizationHelper providePaymentAuthorizationHelper(ModuleHolder lifecycleModulesHolder) {
        return new PaymentAuthorizationHelper();
    }

    /**
     * The use case is built from the booking repository and the fare-fetching use case, and
     * neither is null-checked here.
     */
    public static BookingFareUseCase providePaymentAuthorizationBookingUseCase(ActivityScope activityScope, BookingRepository currentBookingRepository, FetchFareUseCase fetchFareUseCase) {
        return new BookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }

    /**
     * Despite the mapper-style method name, this returns a CancelPaymentHelper built from the
     * in-memory booking use case.
     */
    public static CancelPaymentHelper providePaymentAuthorizationMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new CancelPaymentHelper(currentBookingFromMemoryUseCase);
    }
}
