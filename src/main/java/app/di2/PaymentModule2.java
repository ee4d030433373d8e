/*
 * Static factory methods for the flight info screen, the card selection list, the pairing
 * finalization view model, the CaltaRix network repository and the finalization repository. The
 * flight info and card selection providers look up a view model in the current activity's view
 * model store. They pass one of its methods as a callback, so those screens can call into the
 * history or offer view model. The finalization view model's navigation callbacks go to the
 * pairing coordinator, while the card list's go to the place-booking coordinator.
 */
package app.di2;

import app.lifecycle.tracking.ActivityTracker;
import android.app.Application;
import androidx.activity.ComponentActivity;
import elnovia.BookingActionReference;
import bookingdetails.BookingDetailsRepository;
import bookingflightinfo.BookingFlightInfoUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import bookingstatus.BookingStatusRepository;
import bookingtime.BookingTimeUseCase;
import quatebex.QuateBexRepository;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.callbacks.ActionRunnerB;
import callbacks.EmptyHolder;
import callbacks.FlightHistoryViewModelInitializer;
import callbacks.PaymentOfferViewModelInitializer;
import app.callbacks.TimeHandler;
import app.callbacks.UnusedHolderA;
import app.callbacks.VoidActionRunner;
import cardselection.CardSelectionState;
import config.CurrencyRepository;
import app.navigation.PairingCoordinatorImpl;
import app.navigation.PlaceBookingCoordinator;
import app.booking.CreateBookingUseCaseImpl;
import dateformat.TimeSlotUseCase;
import app.di5.ModuleScope;
import app.di5.RepositoryModule;
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl;
import app.fare.format.FareFormatterImpl;
import finalization.FinalizationHolder;
import finalizationrepo.FinalizationRepository;
import flightinfo.SaveSavedFlightInfo;
import caltarix.NetworkRepository;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import lazyvalue.LazyHolder;
import payment.likuma.LikumaPaymentPropertiesHolder;
import navigation.AppNavigator;
import navigation.BookingNavigator;
import network.NetworkClient;
import app.offerscreen.OfferViewModel;
import pairing.finalization.PairingFinalizationViewModel;
import app.booking.paymentmethodlist.PaymentMethodListViewModelWithEvents;
import app.prebooking2.PrebookingDetailsViewModel;
import app.prebooking2.PrebookingHistoryViewModel;
import prebookingtime.PrebookingTimeSource;
import pricing.PricingRepository;
import provision.FactoryModule;
import resources.DimensionResources;
import session.SessionHandler;
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase;
import app.di.ChainedSuspendStep;
import app.di.ViewModelFactory;
import app.validation.InputValidator;
import validationusecase.ValidationUseCase;
import onboarding.paymentmethod.ViewActionLambda;

public final class PaymentModule2 implements FactoryModule {
    public static PrebookingDetailsViewModel provideFlightInfoFlow(UnusedHolderA disposableHolder, Application application, SessionHandler sessionHandler, InputValidator restCustomFieldsMapper, SaveSavedFlightInfo legacySa, BookingFlightInfoUseCase bookingFlightInfoUseCase, PrebookingTimeSource prebookingTimeSource, PricingRepository pricingRepository, HistoryCoordinatorImpl historyCoordinatorImpl, ViewModelFactory viewModelFactory, ActivityTracker activityTracker, FinalizationHolder componentController, CurrencyRepository configurationRepository) {
        // Both checks run before the activity lookup. The tracker's failure message uses the name
        // contextProvider.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = activityTracker.getCurrentActivity();
        // Unlike the date-time initializers, this initializer takes no leading number, only the
        // store and the factory. The store is null when no activity is current.
        LazyHolder historyViewModel = DimensionResources.lazy(new FlightHistoryViewModelInitializer(componentActivity != null ? componentActivity.getViewModelStore() : null, viewModelFactory));
        // getValue resolves the history view model before construction. goToTimePicker takes a
        // ZonedDateTime and a Continuation (leading 2). onFlightInfoUpdated goes to the history
        // view model and onCaltaRixDismissed goes to historyCoordinatorImpl; both take no
        // parameters. legacySa is passed right after bookingFlightInfoUseCase.
        return new PrebookingDetailsViewModel(application, sessionHandler, restCustomFieldsMapper, prebookingTimeSource, bookingFlightInfoUseCase, legacySa, new TimeHandler(2, historyCoordinatorImpl, BookingPricingView.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new ActionRunnerB(0, (PrebookingHistoryViewModel) historyViewModel.getValue(), PrebookingHistoryViewModel.class, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0, 0), new VoidActionRunner(0, historyCoordinatorImpl, BookingPricingView.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 0), pricingRepository, componentController, configurationRepository);
    }

    public static NetworkRepository provideCaltaRixApi(RepositoryModule dependencies, NetworkClient networkClient) {
        // This fails fast on a null client, so the repository is never constructed without one.
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new NetworkRepository(networkClient);
    }

    public static PaymentMethodListViewModelWithEvents provideCardSelection(EmptyHolder disposableHolder, Application application, PricingRepository pricingRepository, BookingDetailsRepository cardValidityValidation, SetPaymentMethodOnCurrentBookingUseCase setPaymentMethodOnCurrentBookingUseCase, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCaseImpl, PlaceBookingCoordinator placeBookingCoordinatorImpl, ViewModelFactory viewModelFactory, ActivityTracker activityTracker, CurrencyRepository configurationRepository, CardSelectionState messageRepository, LikumaPaymentPropertiesHolder likumaPaymentPropertiesHolder) {
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = activityTracker.getCurrentActivity();
        // As in the flight info provider, the offer view model is fetched from the current
        // activity's store and read at once below.
        LazyHolder offerViewModel = DimensionResources.lazy(new PaymentOfferViewModelInitializer(componentActivity != null ? componentActivity.getViewModelStore() : null, viewModelFactory));
        // onPaymentMethodSelected goes to the offer view model. Dismissing the selector, adding a
        // card and opening card actions go to placeBookingCoordinatorImpl via BookingNavigator.
        // goToCreditCardActions takes one DomainCard, matching its leading 1. The arguments named
        // cardValidityValidation and messageRepository are passed by position as given.
        return new PaymentMethodListViewModelWithEvents(application, pricingRepository, cardValidityValidation, setPaymentMethodOnCurrentBookingUseCase, deletePaymentMethodUseCaseImpl, new GatewayRefreshAction(0, (OfferViewModel) offerViewModel.getValue(), OfferViewModel.class, "onPaymentMethodSelected", "onPaymentMethodSelected()V", 0, 1), new ViewActionLambda(0, placeBookingCoordinatorImpl, BookingNavigator.class, "dismissPaymentSelector", "dismissPaymentSelector()V", 0, 3), new BookingActionReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 2), new CardSelectionFunction(1, placeBookingCoordinatorImpl, BookingNavigator.class, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 1), configurationRepository, messageRepository, likumaPaymentPropertiesHolder);
    }

    public static PairingFinalizationViewModel provideFinalizationFlow(EmptyModule disposableHolder, Application application, CurrentBookingFromMemoryUseCase bookingMemory, BookingTimeUseCase destinationFlow, TrackAnalyticsEventUseCase replayUtil, ChainedSuspendStep dispatchHandler, TimeSlotUseCase timeSlotUseCase, SetPaymentMethodOnCurrentBookingUseCase setPaymentMethodOnCurrentBookingUseCase, CreateBookingUseCaseImpl createCurrentBookingUseCase, ValidationUseCase tripEndFlow, FareFormatterImpl fareFormatterImpl, PairingCoordinatorImpl coordinatorImpl, CurrencyRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Every callback targets coordinatorImpl through AppNavigator. goToPaymentAuthorization
        // takes two Strings (leading 2), and onBookingConfirmed is suspend with one Continuation
        // (leading 1). onDismissFinalization is wrapped twice, by HelpCenterVisibilityCallback and
        // by CardSelectionFunction, so two constructor slots reach the same method.
        // dispatchHandler goes in after the destination callback, not where it appears in the
        // parameter list.
        return new PairingFinalizationViewModel(application, bookingMemory, destinationFlow, replayUtil, timeSlotUseCase, fareFormatterImpl, new BookingActionReference(0, coordinatorImpl, AppNavigator.class, "goToDestination", "goToDestination()V", 0, 1), dispatchHandler, setPaymentMethodOnCurrentBookingUseCase, new PaymentSelectorReference(0, coordinatorImpl, AppNavigator.class, "goToPaymentSelector", "goToPaymentSelector()V", 0, 0), createCurrentBookingUseCase, tripEndFlow, configurationRepository, new FinalizationAuthorizationReference(2, coordinatorImpl, AppNavigator.class, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), new ToggleLiveSharingAdapter(1, coordinatorImpl, AppNavigator.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new HelpCenterVisibilityCallback(1, coordinatorImpl, AppNavigator.class, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new CardSelectionFunction(1, coordinatorImpl, AppNavigator.class, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0));
    }

    public static FinalizationRepository provideFinalizationAction(ModuleScope moduleScope, QuateBexRepository quateBexRepository, BookingStatusRepository util, UpdateAndConfirmCurrentBookingUseCase bookingStateHolder, CurrentBookingFromMemoryUseCase quateBexApplier) {
        // By type, the constructor receives the in-memory current booking use case first (the
        // parameter named quateBexApplier). It then receives the QuateBex repository, the booking
        // status repository (util) and the update-and-confirm use case (bookingStateHolder).
        return new FinalizationRepository(quateBexApplier, quateBexRepository, util, bookingStateHolder);
    }
}
