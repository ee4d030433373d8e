/*
 * Providers create the credit-cards starter, the entry screen model, and the price-estimate and
 * session-start use cases, each as a new object built from its arguments. The entry view model
 * gets its start step as an adapter bound to EntryStarterImpl. That adapter calls start with
 * navigation params as a suspending call.
 */
package app.di2;

import android.app.Application;

import account.AccountRepository;
import booking.BookingRepository;
import context.ContextProvider;
import core.DomainModule;
import creditcards.CreditCardsStarterImpl;
import currency.CurrencyFormatter;
import entry.EntryStarter;
import entry.EntryStarterImpl;
import entryscreen.EntryViewModel;
import estimates.PriceEstimateUseCase;
import inject.DiModule;
import locale.LocaleRepository;
import navigators.NavigatorModule;
import navparams.NavigationParamsStore;
import pricing.PricingRepository;
import provider.ProviderModule;
import services.ServiceDefaults;
import sessions.SessionStartUseCase;
import storage.SessionStorage;
import usecases.UseCaseModule;

public final class EntryModule implements DiModule {

    public static CreditCardsStarterImpl provideCreditCardsStarter(NavigatorModule navigatorModule,
            ContextProvider contextProvider) {
        // The starter needs only the context provider. HistoryConfirmationModule binds the result
        // into its credit-cards start adapter.
        return new CreditCardsStarterImpl(contextProvider);
    }

    public static EntryViewModel provideEntryViewModel(ProviderModule providerModule, Application application,
            NavigationParamsStore navigationParamsStore, EntryStarterImpl entryStarter) {
        // The leading 2 matches start's two parameters, navigation params and a continuation.
        return new EntryViewModel(application, navigationParamsStore,
                new EntryStartAdapter(2, entryStarter, EntryStarter.class, "start",
                        "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0));
    }

    public static PriceEstimateUseCase providePriceEstimateUseCase(DomainModule domainModule,
            PricingRepository pricingRepository, LocaleRepository localeRepository,
            CurrencyFormatter currencyFormatter) {
        // Reads the shared defaults instance; the value itself is not used here.
        ServiceDefaults defaults = ServiceDefaults.INSTANCE;
        // The estimate combines pricing data, locale and currency formatting. FareEstimateUseCase
        // in PickupAddressModule takes this use case as a dependency.
        return new PriceEstimateUseCase(pricingRepository, localeRepository, currencyFormatter);
    }

    public static SessionStartUseCase provideSessionStartUseCase(UseCaseModule useCaseModule,
            SessionStorage sessionStorage, AccountRepository accountRepository, BookingRepository bookingRepository) {
        // SessionEndUseCase in PaymentMethodModule takes the same three dependencies in the same
        // order.
        return new SessionStartUseCase(sessionStorage, accountRepository, bookingRepository);
    }
}
