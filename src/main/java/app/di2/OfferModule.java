/*
 * Static factory methods for the offer screen and the objects around it: the coupon list, the
 * cancellation controller, a component store and the composite booking validation. The offer view
 * model is the centre. The coupon list gets a callback into it, found through the current
 * activity's view model store. The offer view model itself receives a set of navigation callbacks
 * that all point at the place-booking coordinator. The validation provider fixes which checks make
 * up the composite and their list order.
 */
package app.di2;

import app.lifecycle.tracking.ActivityTracker;
import android.app.Application;
import androidx.activity.ComponentActivity;
import app.coupon.ApplyCouponUseCase;
import app.booking.eta.SaveCurrentBookingEtaUseCase;
import app.booking.notes.HasCurrentBookingNotesUseCase;
import bookingtime.BookingTimeUseCase;
import app.bookingvalidation.CardValidityValidation;
import app.bookingvalidation.CompositeBookingValidation;
import app.bookingvalidation.CustomFieldsValidation;
import app.bookingvalidation.FlightInfoValidation;
import app.bookingvalidation.PaymentPresenceValidation;
import app.bookingvalidation.ShouldRequestValidation;
import callbacks.CouponOfferViewModelInitializer;
import callbacks.CouponSelectedReference;
import callbacks.CouponsDismissedReference;
import callbacks.EmptyHolder;
import app.callbacks.ReloadCallback2;
import app.callbacks.UnusedHolderA;
import cancellationreasons.CancellationControllerFragment;
import collectionutils.ListFactory;
import config.CurrencyRepository;
import configurationpolicy.ConfigurationPolicy;
import confirmation.BookingConfirmedReference;
import app.navigation.PlaceBookingCoordinator;
import coupon.CouponUseCase;
import app.coupons.OfferCouponListViewModel;
import couponloader.CouponLoader;
import couponrepository.CouponRepository;
import app.booking.CreateBookingUseCaseImpl;
import dateformat.DateFormatterUseCase;
import app.di5.ModuleScope;
import app.di5.RepositoryModule;
import errors.ErrorReporter;
import app.fare.format.FareFormatterImpl;
import app.format.SentryExceptionMapper;
import app.format.TipPriceFormatter;
import prompt.googlepay.GooglePayPromptUseCase;
import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import lazyvalue.LazyHolder;
import payment.likuma.LikumaPaymentPropertiesUseCase;
import navigation.BookingNavigator;
import offeractions.OfferActionReference;
import app.offerscreen.OfferViewModel;
import paymentmethods.PaymentMethodLoader;
import prebookingtime.PrebookingTimeSource;
import price.PriceCalculator;
import pricing.PricingRepository;
import provision.FactoryModule;
import app.remotesync.RemoteSyncGateway;
import reservation.ReservationRepository;
import resources.DimensionResources;
import ridestatus.RideStatusSource;
import ridestatusui.OfferRepositoryImpl;
import ridestatusui.RideStatusViewModel;
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase;
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase;
import app.di.ChainedSuspendStep;
import app.di.ViewModelFactory;
import timeslots.TimeSlotRepository;
import tripstatus.ComponentStore;
import tripstatus.TripStatusHelper;
import validationusecase.ValidationUseCase;

public final class OfferModule implements FactoryModule {
    public static ComponentStore provideComponentStore(RepositoryModule dependencies, CurrencyRepository configurationRepository, TripStatusHelper tripStatusHelper) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The constructor takes the trip status helper first and the configuration repository
        // second, the reverse of this method's parameter order.
        return new ComponentStore(tripStatusHelper, configurationRepository);
    }

    public static CancellationControllerFragment provideCancellationController(UnusedHolderA disposableHolder, Application application, HistoryCoordinatorImpl historyCoordinatorImpl, RideStatusSource rideStatusSource, TrackAnalyticsEventUseCase replayUtil, RemoteSyncGateway remoteSyncGateway) {
        // The only navigation callback wraps onBackFromCancellationReasons on
        // historyCoordinatorImpl. This is the same method the cancellation reasons provider wraps.
        return new CancellationControllerFragment(application, new ReloadCallback2(1, historyCoordinatorImpl, BookingPricingView.class, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4), rideStatusSource, replayUtil, remoteSyncGateway);
    }

    public static OfferCouponListViewModel provideCouponListViewModel(EmptyHolder disposableHolder, Application application, CouponRepository couponRepository, PlaceBookingCoordinator placeBookingCoordinatorImpl, PricingRepository pricingRepository, CouponLoader couponLoader, CouponUseCase couponUseCase, TipPriceFormatter tipPriceFormatter, ErrorReporter errorReporter, SentryExceptionMapper sentryExceptionMapper, ViewModelFactory viewModelFactory, ActivityTracker activityTracker, ConfigurationPolicy configurationPolicy, CurrencyRepository configurationRepository) {
        // Both checks run before getCurrentActivity is called, so a null tracker fails before any
        // lookup.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity componentActivity = activityTracker.getCurrentActivity();
        // The offer view model is shared through the current activity's view model store.
        LazyHolder offerViewModel = DimensionResources.lazy(new CouponOfferViewModelInitializer(0, componentActivity != null ? componentActivity.getViewModelStore() : null, viewModelFactory));
        // getValue resolves the lazy lookup right here. The coupon list therefore holds the offer
        // view model found at provider time rather than resolving it later.
        CouponSelectedReference couponSelected = new CouponSelectedReference(0, (OfferViewModel) offerViewModel.getValue(), OfferViewModel.class, "onCouponSelected", "onCouponSelected()V", 0, 1);
        // Dismissing the coupon list is routed to the booking navigator, while a selection goes to
        // the offer view model.
        CouponsDismissedReference couponsDismissed = new CouponsDismissedReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "onCouponsDismissed", "onCouponsDismissed()V", 0, 0);
        // The constructor order differs from this method's parameter order: the dismissed callback
        // comes sixth and the selected callback comes last.
        return new OfferCouponListViewModel(application, couponRepository, errorReporter, sentryExceptionMapper, tipPriceFormatter, couponsDismissed, pricingRepository, couponLoader, couponUseCase, configurationPolicy, configurationRepository, couponSelected);
    }

    public static OfferViewModel provideOfferScreenViewModel(EmptyModule disposableHolder, Application application, ConfigurationPolicy configurationPolicy, SaveNotPlacedBookingOfferUseCase saveNotPlacedBookingOfferUseCase, OfferRepositoryImpl offerRepositoryImpl, ChainedSuspendStep offerHandler, SetPaymentMethodOnCurrentBookingUseCase setPaymentMethodOnCurrentBookingUseCase, DateFormatterUseCase dateFormatterUseCase, SaveCurrentBookingEtaUseCase saveCurrentBookingEtaUseCase, HasCurrentBookingNotesUseCase hasCurrentBookingNotesUseCase, PrebookingTimeSource prebookingTimeSource, TimeSlotRepository timeSlotRepository, CreateBookingUseCaseImpl createBookingUseCaseImpl, PricingRepository pricingRepository, ReservationRepository reservationRepository, CurrencyRepository configurationRepository, PriceCalculator priceCalculator, BookingTimeUseCase bookingTimeUseCase, FareFormatterImpl fareFormatterImpl, SentryExceptionMapper sentryExceptionMapper, TipPriceFormatter tipPriceFormatter, GooglePayPromptUseCase googlePayPromptUseCase, ValidationUseCase validationUseCase, PlaceBookingCoordinator placeBookingCoordinatorImpl, PaymentMethodLoader paymentMethodLoader, ApplyCouponUseCase applyCouponUseCase, CouponUseCase couponUseCase, RideStatusViewModel rideStatusViewModel, LikumaPaymentPropertiesUseCase likumaPaymentPropertiesUseCase) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Every navigation callback wraps a BookingNavigator method on
        // placeBookingCoordinatorImpl. They sit between validationUseCase and couponUseCase, in
        // this order: address (field type, boolean, Continuation), date selection, payment
        // selector, notes, payment authorization (two Strings), booking confirmed (suspend),
        // custom fields, goToCaltaRix, offer list (one String), coupons, and offer-screen
        // dismissed (suspend). The constructor also places paymentMethodLoader right after
        // priceCalculator.
        return new OfferViewModel(application, configurationPolicy, saveNotPlacedBookingOfferUseCase, offerRepositoryImpl, offerHandler, setPaymentMethodOnCurrentBookingUseCase, dateFormatterUseCase, saveCurrentBookingEtaUseCase, hasCurrentBookingNotesUseCase, prebookingTimeSource, timeSlotRepository, createBookingUseCaseImpl, pricingRepository, configurationRepository, priceCalculator, paymentMethodLoader, bookingTimeUseCase, reservationRepository, fareFormatterImpl, sentryExceptionMapper, tipPriceFormatter, googlePayPromptUseCase, validationUseCase, new AddressFieldCallback(3, placeBookingCoordinatorImpl, BookingNavigator.class, "goToAddressFromOffer", "goToAddressFromOffer(Lcom/belronex/core/presentation/AddressFieldType;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new DateSelectionReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToDateSelection", "goToDateSelection()V", 0, 0), new GatewayRefreshAction(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToPaymentSelector", "goToPaymentSelector()V", 0, 0), new GoToNotesReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToNotes", "goToNotes()V", 0, 0), new PaymentAuthorizationReference(2, placeBookingCoordinatorImpl, BookingNavigator.class, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), new BookingConfirmedReference(1, placeBookingCoordinatorImpl, BookingNavigator.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new OfferActionReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToCustomFields", "goToCustomFields()V", 0, 1), new GatewayCallAction(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToCaltaRix", "goToCaltaRix()V", 0, 0), new OfferListReference(1, placeBookingCoordinatorImpl, BookingNavigator.class, "goToOfferList", "goToOfferList(Ljava/lang/String;)V", 0, 0), new CouponsReference(0, placeBookingCoordinatorImpl, BookingNavigator.class, "goToCoupons", "goToCoupons()V", 0, 0), new SuspendActionReference(1, placeBookingCoordinatorImpl, BookingNavigator.class, "onOfferScreenDismissed", "onOfferScreenDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), couponUseCase, applyCouponUseCase, rideStatusViewModel, likumaPaymentPropertiesUseCase);
    }

    public static CompositeBookingValidation provideOfferGroup(ModuleScope moduleScope, PaymentPresenceValidation paymentPresenceValidation, CustomFieldsValidation customFieldsValidation, FlightInfoValidation flightInfoValidation, CardValidityValidation cardValidityValidation) {
        // ListFactory.listOf turns the typed array into the list the composite takes. The list
        // holds payment presence, card validity, custom fields and then flight info, which is not
        // the parameter order.
        return new CompositeBookingValidation(ListFactory.listOf(new ShouldRequestValidation[]{paymentPresenceValidation, cardValidityValidation, customFieldsValidation, flightInfoValidation}));
    }
}
