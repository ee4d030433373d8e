/*
 * Static factory methods for payment objects: the delete-payment-method use case, a wallet
 * service, a receipt formatter, a card store and the payment method list view model. Only the
 * view-model provider does any wiring. It wraps three PaymentCoordinator methods as callbacks, for
 * going to add-card, dismissing the payment methods screen and going to credit-card actions for
 * one card. Every other method builds a single object from its arguments.
 */
package app.di3;

import android.app.Application;

import app.booking.SelectedPaymentRepository;
import app.booking.paymentmethodlist.PaymentMethodListViewModelWithReplay;
import app.callbacks.CardOrRequestCallback;
import app.callbacks.DismissReference;
import app.callbacks.UnusedHolderA;
import app.callbacks.ValueHolder;
import app.cardstore.CardStore;
import app.configuration.ConfigurationRepository;
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl;
import app.di5.DataModule;
import app.di5.RepositoryModule;
import app.lifecycle.tracking.ActivityTracker;
import app.modules.ApplicationModule;
import app.payment.PaymentRepository;
import app.payment.selection.PaymentSelectionStore;
import payment2.PaymentMethodSelector;
import app.paymentflags.PaymentFeatureFlags;
import app.paymentmethods.GetPaymentMethodsUseCase;
import app.paymentmodule.PaymentModule;
import app.paymentnavigation.PaymentCoordinator;
import app.paymentnavigation.PaymentNavigator;
import app.paymentproperties.PaymentPropertiesHolder;
import app.paymentsource.PaymentMethodsSource;
import app.receipt.ReceiptFormatter;
import app.storage.KeyValueStorage;
import app.wallet.WalletService;

import analytics.TrackAnalyticsEventUseCase;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentProviders implements dagger.internal.Factory {
    /**
     * This builds a DeletePaymentMethodUseCaseImpl from the repository, selection store, selector
     * and methods source, and ignores the module.
     */
    public static DeletePaymentMethodUseCaseImpl provideAddCardModel(PaymentModule module, PaymentRepository paymentRepository, PaymentSelectionStore paymentSelectionStore, PaymentMethodSelector payButtonViewHolder, PaymentMethodsSource paymentMethodsSource) {
        return new DeletePaymentMethodUseCaseImpl(paymentRepository, paymentSelectionStore, payButtonViewHolder, paymentMethodsSource);
    }

    public static WalletService provideWalletService(ApplicationModule module, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // Only the tracker's Application is given to the service, not the tracker itself.
        return new WalletService(contextProvider.getApplication());
    }

    public static ReceiptFormatter provideReceiptFormatter(DataModule module) {
        return new ReceiptFormatter();
    }

    public static CardStore provideCardStore(RepositoryModule module, KeyValueStorage draftPockets) {
        // The same KeyValueStorage type also backs the PreferencesStore built in FlightProviders.
        return new CardStore(draftPockets);
    }

    public static PaymentMethodListViewModelWithReplay providePaymentMethodsModel(UnusedHolderA module, Application application, PaymentCoordinator paymentCoordinator, GetPaymentMethodsUseCase getPaymentMethodsUseCase, SelectedPaymentRepository selectedPaymentRepository, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase, TrackAnalyticsEventUseCase applicationScope, ConfigurationRepository configurationRepository, PaymentFeatureFlags paymentFeatureFlags, PaymentPropertiesHolder paymentPropertiesHolder) {
        // Calling getClass() throws NullPointerException on a null module before the callbacks are
        // built.
        module.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // goToAddCard and onPaymentMethodsDismiss take no arguments, so their arity is 0;
        // goToCreditCardActions takes one card, so its arity is 1.
        ValueHolder jobTracker = new ValueHolder(0, paymentCoordinator, PaymentNavigator.class, "goToAddCard", "goToAddCard()V", 0, 0);
        DismissReference jobTracker2 = new DismissReference(0, paymentCoordinator, PaymentNavigator.class, "onPaymentMethodsDismiss", "onPaymentMethodsDismiss()V", 0);
        CardOrRequestCallback jobTracker3 = new CardOrRequestCallback(1, paymentCoordinator, PaymentNavigator.class, "goToCreditCardActions", "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 0);
        // The three callbacks sit between deletePaymentMethodUseCase and configurationRepository,
        // in add-card, dismiss, card-actions order.
        return new PaymentMethodListViewModelWithReplay(application, applicationScope, getPaymentMethodsUseCase, selectedPaymentRepository, deletePaymentMethodUseCase, jobTracker, jobTracker2, jobTracker3, configurationRepository, paymentFeatureFlags, paymentPropertiesHolder);
    }
}
