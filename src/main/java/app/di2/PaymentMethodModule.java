/*
 * Providers build the favourites starter, the favourite-setup and payment-method screen models,
 * and the session-end use case. The payment-method view model reaches onboarding only through
 * three callbacks bound to OnboardingNavigatorImpl: add card, go back, and a suspending
 * step-completed call. Favourite setup starts the creation flow through a suspending start adapter
 * on FavouriteCreationNavigatorImpl.
 */
package app.di2;

import android.app.Application;

import account.AccountRepository;
import booking.BookingRepository;
import cardpayments.CardPaymentUseCase;
import cardsetup.CardSetupUseCase;
import configuration.ConfigurationRepository;
import context.ContextProvider;
import defaultpayment.DefaultPaymentUseCase;
import favourites.FavouriteCreationNavigator;
import favourites.FavouriteCreationNavigatorImpl;
import favourites.FavouritesStarterImpl;
import favouriteviews.FavouriteSetupViewModel;
import handlers.GoBackAdapter;
import inject.DiModule;
import navigators.NavigatorModule;
import navparams.NavigationParamsStore;
import onboarding.OnboardingNavigator;
import onboarding.OnboardingNavigatorImpl;
import paymentanalytics.PaymentAnalytics;
import paymentmethod.PaymentMethodViewModel;
import paymentoptions.PaymentOptionsUseCase;
import paymentsetup.PaymentSetupUseCase;
import provider.ProviderModule;
import screens.ScreenModule;
import screens.StepCompletedAdapter;
import sessions.SessionEndUseCase;
import storage.SessionStorage;
import usecases.UseCaseModule;
import wallet.WalletUseCase;

public final class PaymentMethodModule implements DiModule {

    public static FavouritesStarterImpl provideFavouritesStarter(NavigatorModule navigatorModule,
            ContextProvider contextProvider) {
        // This starter is what DestinationAddressModule binds into the favourites start adapter.
        return new FavouritesStarterImpl(contextProvider);
    }

    public static FavouriteSetupViewModel provideFavouriteSetupViewModel(ProviderModule providerModule,
            Application application, NavigationParamsStore navigationParamsStore,
            FavouriteCreationNavigatorImpl favouriteCreationNavigator) {
        // The leading 2 matches start's navigation-params and continuation parameters.
        return new FavouriteSetupViewModel(application, navigationParamsStore,
                new FavouriteCreationStartAdapter(2, favouriteCreationNavigator, FavouriteCreationNavigator.class,
                        "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0));
    }

    public static PaymentMethodViewModel providePaymentMethodViewModel(ScreenModule screenModule,
            Application application, CardSetupUseCase cardSetupUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            CardPaymentUseCase cardPaymentUseCase, WalletUseCase walletUseCase,
            ConfigurationRepository configurationRepository, PaymentSetupUseCase paymentSetupUseCase,
            PaymentOptionsUseCase paymentOptionsUseCase, OnboardingNavigatorImpl onboardingNavigator,
            DefaultPaymentUseCase defaultPaymentUseCase, PaymentAnalytics paymentAnalytics) {
        // goToAddCreditCard takes no arguments, so the leading number is 0.
        AddCreditCardAdapter addCreditCard = new AddCreditCardAdapter(0, onboardingNavigator,
                OnboardingNavigator.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 1);
        // GoBackAdapter comes from the handlers package and wraps the no-argument goBack.
        GoBackAdapter goBack = new GoBackAdapter(0, onboardingNavigator, OnboardingNavigator.class, "goBack",
                "goBack()V", 0, 2);
        // onStepCompleted is suspending and takes only a continuation, hence the leading 1.
        StepCompletedAdapter stepCompleted = new StepCompletedAdapter(1, onboardingNavigator,
                OnboardingNavigator.class, "onStepCompleted",
                "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // The three callbacks sit between paymentSetupUseCase and defaultPaymentUseCase, in the
        // order addCreditCard, goBack, stepCompleted.
        return new PaymentMethodViewModel(application, paymentOptionsUseCase, cardSetupUseCase, cardPaymentUseCase,
                walletUseCase, replayUtil, configurationRepository, paymentSetupUseCase, addCreditCard, goBack,
                stepCompleted, defaultPaymentUseCase, paymentAnalytics);
    }

    public static SessionEndUseCase provideSessionEndUseCase(UseCaseModule useCaseModule,
            SessionStorage sessionStorage, AccountRepository accountRepository, BookingRepository bookingRepository) {
        // Mirrors SessionStartUseCase in EntryModule, with the same three dependencies in the same
        // order.
        return new SessionEndUseCase(sessionStorage, accountRepository, bookingRepository);
    }
}
