/*
 * Providers for the delivery payment-authorization flow build its view model, a FleetUseCase, an
 * InputValidator and a QuateBexRepository. The view model takes the same kinds of collaborators as
 * the ride payment screen, but routes its four callbacks to the PlaceDeliveryCoordinator through
 * FavouriteNavigator methods. Those callbacks cover a confirmed delivery, two dismissals and a
 * payment error. The booking service provider assembles the create, update and generic booking
 * data sources, the tip storage and the booking repository into one repository object.
 */
package app.callbacks;

import android.app.Application;

import booking.clear.ClearBookingIdUseCase;
import booking.BookingRepository;
import booking.datasource.BookingDataSource;
import booking.datasource.StandardCreateBookingNetworkDataSource;
import booking.datasource.UpdateBookingNetworkDataSource;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingtips.QuateBexRepository;
import cards.CardRepository;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.PlaceDeliveryCoordinator;
import di.ModuleFactory;
import fleets.FleetDetailsRepository;
import fleetusecases.FleetUseCase;
import holders.ModuleHolder;
import app.booking.LocalizedBookingUseCase;
import app.booking.LocalizedQuoteUseCase;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.FavouriteNavigator;
import paymentauthorization.DeliveryPaymentAuthorizationViewModel;
import paymentprefs.PaymentPreferences;
import app.confirmpayment.ConfirmPaymentUseCaseImpl;
import ratinghelpers.RatingHelper;
import references.OnDeliveryConfirmedFunction;
import tipstorage.TipRepository;
import app.validation.InputValidator;

public final class PaymentConfirmationModule implements ModuleFactory {

    public static DeliveryPaymentAuthorizationViewModel providePaymentConfirmationPresenter(PresentationModule coreModulesHolder, Application application, LocalizedBookingUseCase localizedBookingUseCase, LocalizedQuoteUseCase localizedQuoteUseCase, ConfirmPaymentUseCaseImpl confirmPaymentUseCase, CardRepository cardRepository, ClearBookingIdUseCase clearBookingIdUseCase, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, PlaceDeliveryCoordinator coordinator, analytics.TrackAnalyticsEventUseCase replayTracker, PaymentPreferences paymentPreferences) {
        // Both dismissal callbacks, each of a different class, bind the same suspending
        // onPaymentAuthorizationDismissed method. onDeliveryConfirmed is also suspending, while
        // the error callback targets a plain method. The constructor takes the collaborators
        // first, then the callbacks, then the tracker and the preferences.
        return new DeliveryPaymentAuthorizationViewModel(application, localizedBookingUseCase, localizedQuoteUseCase, confirmPaymentUseCase, cardRepository, clearBookingIdUseCase, currentBookingFromMemoryUseCase, new OnDeliveryConfirmedFunction(1, coordinator, FavouriteNavigator.class, "onDeliveryConfirmed", "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), new OnPaymentAuthorizationDismissedAction(1, coordinator, FavouriteNavigator.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new OnPaymentAuthorizationDismissedSecondAction(1, coordinator, FavouriteNavigator.class, "onPaymentAuthorizationDismissed", "onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new OnPaymentAuthorizationErrorAction(1, coordinator, FavouriteNavigator.class, "onPaymentAuthorizationError", "onPaymentAuthorizationError()V", 4), replayTracker, paymentPreferences);
    }

    public static FleetUseCase providePaymentConfirmationFleetUseCase(ActivityScope activityScope, FleetDetailsRepository currentFleetsRepository) {
        // A null fleet repository fails here, before the use case is created.
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new FleetUseCase(currentFleetsRepository);
    }

    /**
     * The method name points to a helper, but it returns an InputValidator that wraps the injected
     * RatingHelper.
     */
    public static InputValidator providePaymentConfirmationHelper(ModuleHolder lifecycleModulesHolder, RatingHelper ratingHelper) {
        return new InputValidator(ratingHelper);
    }

    public static QuateBexRepository providePaymentConfirmationBookingService(FragmentScope fragmentScope, StandardCreateBookingNetworkDataSource createBookingDataSource, UpdateBookingNetworkDataSource updateBookingDataSource, BookingDataSource bookingDataSource, TipRepository tipRepository, BookingRepository currentBookingRepository) {
        // Only the booking repository is checked. The three data sources and the tip repository go
        // in unchecked, in the order the repository constructor expects.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new QuateBexRepository(createBookingDataSource, updateBookingDataSource, bookingDataSource, tipRepository, currentBookingRepository);
    }
}
