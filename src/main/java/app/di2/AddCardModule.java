/*
 * Static providers build the add-card, history-start, timing and payment-state objects from the
 * arguments the caller passes in. Each provider returns a new instance on every call, and the
 * class has no fields. Sharing and lifetime are therefore decided by whatever calls these methods.
 * Navigation callbacks reach view models as adapter objects. Each adapter binds a navigator
 * instance to a target method, which is named by a string and a JVM method descriptor.
 */
package app.di2;

import android.app.Application;

import addcard.AddCardUseCase;
import booking.BookingRepository;
import cards.AddCardViewModel;
import clock.TimeProvider;
import context.ContextProvider;
import core.DomainModule;
import creditcards.CreditCardsNavigator;
import creditcards.CreditCardsNavigatorImpl;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import historystart.HistoryStartViewModel;
import inject.DiModule;
import navigators.NavigatorModule;
import navparams.NavigationParamsStore;
import payments.PaymentMethodsRepository;
import paymentstate.PaymentStateUseCase;
import provider.ProviderModule;
import elnovia.ElnoViaNavigation;
import screens.AddCardDismissAdapter;
import screens.ScreenModule;
import usecases.UseCaseModule;
import app.webview.WebLinkHandlerImpl;

public final class AddCardModule implements DiModule {

    public static WebLinkHandlerImpl provideWebLinkHandler(NavigatorModule navigatorModule,
            ContextProvider contextProvider, ElnoViaNavigation elnoViaNavigation) {
        return new WebLinkHandlerImpl(contextProvider, elnoViaNavigation);
    }

    public static HistoryStartViewModel provideHistoryStartViewModel(ProviderModule providerModule,
            Application application, NavigationParamsStore navigationParamsStore,
            HistoryNavigatorImpl historyNavigator) {
        // The adapter is bound to the HistoryNavigatorImpl passed in, while the class argument
        // names the HistoryNavigator interface. Its leading 2 equals the number of parameters in
        // the descriptor: navigation params plus a continuation.
        return new HistoryStartViewModel(application, navigationParamsStore,
                new HistoryStartAdapter(2, historyNavigator, HistoryNavigator.class, "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0));
    }

    public static AddCardViewModel provideAddCardViewModel(ScreenModule screenModule, Application application,
            AddCardUseCase addCardUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            CreditCardsNavigatorImpl creditCardsNavigator) {
        // The dismiss callback is built first because it is passed to the view model. Its leading
        // 0 matches the empty parameter list of onAddCardDismiss()V.
        AddCardDismissAdapter dismiss = new AddCardDismissAdapter(0, creditCardsNavigator, CreditCardsNavigator.class,
                "onAddCardDismiss", "onAddCardDismiss()V", 0, 0);
        return new AddCardViewModel(application, dismiss, addCardUseCase, replayUtil);
    }

    public static TimeProvider provideTimeProvider(UseCaseModule useCaseModule) {
        return new TimeProvider();
    }

    public static PaymentStateUseCase providePaymentStateUseCase(DomainModule domainModule,
            BookingRepository bookingRepository, PaymentMethodsRepository paymentMethodsRepository) {
        // The booking repository comes before the payment-methods repository, in the constructor's
        // order.
        return new PaymentStateUseCase(bookingRepository, paymentMethodsRepository);
    }
}
