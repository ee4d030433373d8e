/*
 * Builds three payment-side products: the active-bookings history list view model, a
 * ReplayAwareFlow for payment selection, and a prompt use case. The history view model forwards
 * booking taps, prebooking taps, opening ElnoVia and ending to the history coordinator, through
 * callbacks declared on BookingPricingView. The payment selector resolves a pairing finalization
 * view model from the current activity's store and routes payment selection to it. Dismissal,
 * adding a card and card actions go to the navigator instead. get delegates to createPaymentStore.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.booking.view.BookingPricingView;
import app.booking.view.HistoryCoordinatorImpl;
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl;
import app.di.ViewModelFactory;
import app.di2.StartAdapter;
import app.di5.PaymentModule;
import app.format.CurrencyPriceFormatter;
import app.format.ShortDateFormatter;
import app.history.list.HistoryListActiveBookingsViewModel;
import app.instance.ClassInstanceCreator;
import app.lambdas.AddCreditCardAction;
import app.lambdas.DismissPaymentSelectorAction;
import app.lifecycle.tracking.ActivityTracker;
import app.navigation.PairingCoordinatorImpl;
import app.prefs.KeyValueStore;
import app.ui.bankform.BankFormViewModelSupplier;
import bookingdata.BookingStatusProvider;
import clock.ClockProvider;
import config.CurrencyRepository;
import dagger.internal.Factory;
import datasource.PaymentDataSource;
import kotlin.LazyKt;
import dispatching.DispatcherProvider;
import history.HistoryBookingRepository;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import navigation.AppNavigator;
import pairing.finalization.PairingFinalizationViewModel;
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase;
import paymentproperties.PaymentPropertiesHolder;
import app.replay.ReplayAwareFlow;
import prompt.googlepay.GooglePayPromptUseCase;
import strings.StringProvider;

public final class PaymentFactory implements Factory {
    @Override
    public Object get() {
        return createPaymentStore(null, null, null, null, null);
    }

    public static HistoryListActiveBookingsViewModel createHistorySelector(FeatureViewModelModule module, Application application, HistoryBookingRepository historyBookingRepository, ShortDateFormatter shortDateFormatter, ClockProvider clockProvider, StringProvider stringProvider, HistoryCoordinatorImpl historyCoordinatorImpl, CurrencyPriceFormatter currencyPriceFormatter, TrackAnalyticsEventUseCase defaultReportUseCase, CurrencyRepository configurationRepository) {
        // A null configurationRepository throws before the view model and its callbacks are built.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // All four callbacks share the receiver historyCoordinatorImpl. goToElnoVia has arity 2
        // (the booking plus the Continuation), the two detail callbacks take one booking, and end
        // takes none.
        return new HistoryListActiveBookingsViewModel(application, historyBookingRepository, shortDateFormatter, clockProvider, currencyPriceFormatter, stringProvider, configurationRepository, new ActionDispatchFunction(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryDetails", "goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0, 0), new ActionFunction(1, historyCoordinatorImpl, BookingPricingView.class, "goToHistoryPrebookingDetails", "goToHistoryPrebookingDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V", 0, 0), new BookingFunction(2, historyCoordinatorImpl, BookingPricingView.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new NullaryActionFunction(0, historyCoordinatorImpl, BookingPricingView.class, "end", "end()V", 0, 0), defaultReportUseCase);
    }

    public static ReplayAwareFlow createPaymentSelector(EmptyHolder module, Application application, TrackAnalyticsEventUseCase defaultReportUseCase, PaymentDataSource paymentRemoteDataSource, SetPaymentMethodOnCurrentBookingUseCase setPaymentMethodOnCurrentBookingUseCase, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase, PairingCoordinatorImpl appNavigator, ViewModelFactory viewModelFactory, ActivityTracker contextProvider, CurrencyRepository configurationRepository, DispatcherProvider coroutineDispatchers, PaymentPropertiesHolder paymentPropertiesHolder) {
        // Both checks run before the activity lookup, so a missing tracker or configuration fails
        // without resolving any view model.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // Without a current activity the view model is resolved without a store
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // Calling getValue at once runs the supplier here, so the view model comes from the
        // activity current at build time rather than at first use.
        PairingFinalizationViewModel pairingViewModel = (PairingFinalizationViewModel) LazyKt.lazy(new BankFormViewModelSupplier(1, viewModelStore, viewModelFactory)).getValue();
        // Payment selection is routed to the resolved pairing view model, unlike the three
        // navigator callbacks that follow.
        StartAdapter startAdapter = new StartAdapter(0, pairingViewModel, PairingFinalizationViewModel.class, "onPaymentSelected", "onPaymentSelected()V", 0, 2);
        DismissPaymentSelectorAction dismissPaymentSelectorAction = new DismissPaymentSelectorAction(0, appNavigator, AppNavigator.class, "dismissPaymentSelector", "dismissPaymentSelector()V", 0, 2);
        AddCreditCardAction addCreditCardAction = new AddCreditCardAction(0, appNavigator, AppNavigator.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 3);
        // goToCreditCardActions takes one card, hence arity 1; the other three targets take no
        // arguments.
        CardEventAdapter cardEventAdapter = new CardEventAdapter(1, appNavigator, AppNavigator.class, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 0);
        return new ReplayAwareFlow(application, defaultReportUseCase, paymentRemoteDataSource, setPaymentMethodOnCurrentBookingUseCase, deletePaymentMethodUseCase, startAdapter, dismissPaymentSelectorAction, addCreditCardAction, cardEventAdapter, configurationRepository, coroutineDispatchers, paymentPropertiesHolder);
    }

    public static GooglePayPromptUseCase createPaymentStore(PaymentModule module, KeyValueStore preferencesRepository, ClassInstanceCreator classInstanceCreator, BookingStatusProvider bookingStatusProvider, CurrencyRepository configurationRepository) {
        // The two checked arguments throw when null, in this order, before the use case is
        // constructed. classInstanceCreator and bookingStatusProvider are passed as given.
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        return new GooglePayPromptUseCase(preferencesRepository, classInstanceCreator, bookingStatusProvider, configurationRepository);
    }
}
