/*
 * Static factory methods that build the date and time picker view models for the booking history
 * flow and the pre-booking flow. They also build a payment properties holder, a credit card
 * selector and the update-and-confirm booking use case. The two date providers share a pattern:
 * they read the current activity from the tracker and fetch a sibling view model from that
 * activity's view model store. They then pass that view model's onDateSelected in as a callback.
 * All other callbacks wrap coordinator navigation methods, each named with its JVM descriptor.
 */
package app.di2;

import app.lifecycle.tracking.ActivityTracker;
import android.app.Application;
import androidx.activity.ComponentActivity;
import bookingdate.SaveNotPlacedBookingDateUseCase;
import bookingdate.SavePlacedBookingDateUseCase;
import app.booking.state.BookingStateHolder;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.callbacks.ActionDispatcher;
import app.callbacks.ActionRunner;
import callbacks.DateHistoryViewModelInitializer;
import callbacks.DateOfferViewModelInitializer;
import callbacks.EmptyHolder;
import app.callbacks.RangeFunction;
import app.callbacks.TimeCallback;
import app.callbacks.TimeRangeCallback;
import app.callbacks.TimeSlotSuspendAdapter;
import app.callbacks.UnusedHolderA;
import app.navigation.PairingCoordinatorImpl;
import app.navigation.PlaceBookingCoordinator;
import createbooking.ConfirmCurrentBookingUseCase;
import app.di5.ModuleScope;
import app.di5.RepositoryModule;
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl;
import app.format.LongDateFormatter;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import lazyvalue.LazyHolder;
import payment.likuma.LikumaPaymentPropertiesHolder;
import navigation.AppNavigator;
import navigation.BookingNavigator;
import offeractions.OfferActionReference;
import app.offerscreen.OfferViewModel;
import paymentmethodshared.PaymentMethodListSharedViewModel;
import paymentproperties.PaymentPropertiesProvider;
import app.prebooking.datetime.PrebookingDateViewModel;
import app.prebooking2.PrebookingHistoryViewModel;
import app.prebooking2.ReplayTitleViewModel;
import prebookingtime.PrebookingTimeSource;
import pricing.PricingRepository;
import provision.FactoryModule;
import resources.DimensionResources;
import session.SessionHandler;
import app.di.ViewModelFactory;
import timezone.TimeZoneProvider;
import onboarding.paymentmethod.ViewActionLambda;

public final class DateTimeModule implements FactoryModule {
    public static ReplayTitleViewModel provideDatePickerFlow(UnusedHolderA disposableHolder, Application application, LongDateFormatter longDateFormatter, SessionHandler sessionHandler, HistoryCoordinatorImpl historyCoordinatorImpl, PrebookingTimeSource prebookingTimeSource, TimeZoneProvider timeZoneProvider, SavePlacedBookingDateUseCase savePlacedBookingDateUseCase, TrackAnalyticsEventUseCase replayUtil, ViewModelFactory viewModelFactory, ActivityTracker activityTracker) {
        // The tracker is checked first because getCurrentActivity is called on it on the next
        // line. The failure message uses the name contextProvider.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        // The activity can be null; in that case a null view model store is handed to the
        // initializer instead of the lookup being skipped.
        ComponentActivity componentActivity = activityTracker.getCurrentActivity();
        // The lazy wrapper is read with getValue inside this same method, so the history view
        // model is resolved while this provider runs. The lookup uses whatever activity is current
        // at that moment.
        LazyHolder historyViewModel = DimensionResources.lazy(new DateHistoryViewModelInitializer(0, componentActivity != null ? componentActivity.getViewModelStore() : null, viewModelFactory));
        // Callback arities follow the descriptors. goToDatePicker gets 3 (two ZonedDateTime bounds
        // plus a Continuation), goToTimePicker gets 2 (one ZonedDateTime plus a Continuation), and
        // the selected and dismissed actions get 0. onDateSelected goes to the history view model;
        // the pickers and onDateDismissed go to historyCoordinatorImpl.
        return new ReplayTitleViewModel(application, longDateFormatter, sessionHandler, new TimeRangeCallback(3, historyCoordinatorImpl, BookingPricingView.class, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new TimeCallback(2, historyCoordinatorImpl, BookingPricingView.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), prebookingTimeSource, timeZoneProvider, savePlacedBookingDateUseCase, replayUtil, new ActionDispatcher(0, (PrebookingHistoryViewModel) historyViewModel.getValue(), PrebookingHistoryViewModel.class, "onDateSelected", "onDateSelected()V", 0, 0), new ActionRunner(0, historyCoordinatorImpl, BookingPricingView.class, "onDateDismissed", "onDateDismissed()V", 0, 0));
    }

    public static LikumaPaymentPropertiesHolder provideLikumaPaymentPropertiesHolder(RepositoryModule dependencies, PaymentPropertiesProvider paymentPropertiesProvider) {
        return new LikumaPaymentPropertiesHolder(paymentPropertiesProvider);
    }

    public static PrebookingDateViewModel provideTimeDateNavigation(EmptyHolder disposableHolder, Application application, LongDateFormatter longDateFormatter, SessionHandler sessionHandler, PlaceBookingCoordinator placeBookingCoordinatorImpl, PrebookingTimeSource prebookingTimeSource, TimeZoneProvider timeZoneProvider, SaveNotPlacedBookingDateUseCase saveNotPlacedBookingDateUseCase, PricingRepository pricingRepository, ViewModelFactory viewModelFactory, ActivityTracker activityTracker) {
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        ComponentActivity componentActivity = activityTracker.getCurrentActivity();
        // This is the same lookup as in the history picker, but the initializer targets the offer
        // view model of the pre-booking flow. getValue below again resolves it immediately.
        LazyHolder offerViewModel = DimensionResources.lazy(new DateOfferViewModelInitializer(0, componentActivity != null ? componentActivity.getViewModelStore() : null, viewModelFactory));
        // This mirrors the history date picker using the booking navigator. The pickers and
        // onDateDismissed go to placeBookingCoordinatorImpl through BookingNavigator, and
        // onDateSelected goes to the offer view model. The date is saved through the not-placed
        // booking use case, and the pricing repository takes the slot the analytics use case fills
        // in the history variant.
        return new PrebookingDateViewModel(application, longDateFormatter, sessionHandler, new RangeFunction(3, placeBookingCoordinatorImpl, BookingNavigator.class, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new TimeSlotSuspendAdapter(2, placeBookingCoordinatorImpl, BookingNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), prebookingTimeSource, timeZoneProvider, saveNotPlacedBookingDateUseCase, pricingRepository, new OfferActionReference(0, (OfferViewModel) offerViewModel.getValue(), OfferViewModel.class, "onDateSelected", "onDateSelected()V", 0, 3), new GatewayCallAction(0, placeBookingCoordinatorImpl, BookingNavigator.class, "onDateDismissed", "onDateDismissed()V", 0, 1));
    }

    public static PaymentMethodListSharedViewModel provideCreditCardSelector(EmptyModule disposableHolder, Application application, PairingCoordinatorImpl coordinatorImpl, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCaseImpl, TrackAnalyticsEventUseCase replayUtil) {
        // The dismiss callback wraps onCreditCardActionsDismissed of the pairing coordinator
        // through AppNavigator, whereas the booking-flow payment list uses BookingNavigator.
        return new PaymentMethodListSharedViewModel(application, new ViewActionLambda(0, coordinatorImpl, AppNavigator.class, "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0, 2), deletePaymentMethodUseCaseImpl, replayUtil);
    }

    public static UpdateAndConfirmCurrentBookingUseCase provideCardPolicy(ModuleScope moduleScope, BookingStateHolder bookingStateHolder, ConfirmCurrentBookingUseCase confirmCurrentBookingUseCase) {
        // The state holder is passed first and the confirm use case second, matching the parameter
        // order.
        return new UpdateAndConfirmCurrentBookingUseCase(bookingStateHolder, confirmCurrentBookingUseCase);
    }
}
