/*
 * Providers wire the card-actions and pickup-address screen models, plus fare-estimate and
 * fee-formatting helpers. The pickup screen follows the same pattern as the destination and via
 * screens. Dismiss and the two favourite callbacks go to the history navigator, and the
 * address-set callback goes straight to the EditPrebookingViewModel passed in. FareEstimateUseCase
 * gathers nine collaborators, including the CompositeRule built in ViaAddressModule and the
 * PriceEstimateUseCase from EntryModule.
 */
package app.di2;

import android.app.Application;

import account.AccountRepository;
import addressdata.AddressRepository;
import addresses.PickupAddressViewModel;
import addressusecases.SetPickupAddressUseCase;
import api.BookingApi;
import booking.BookingRepository;
import cardactions.CreditCardActionsViewModel;
import cardsdata.CreditCardsRepository;
import core.DomainModule;
import creditcards.CreditCardsNavigator;
import creditcards.CreditCardsNavigatorImpl;
import estimates.PriceEstimateUseCase;
import fares.FareEstimateUseCase;
import farestate.CurrentFareRepository;
import fees.FeesFormatter;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import inject.DiModule;
import payments.PaymentMethodsRepository;
import prebooking.EditPrebookingViewModel;
import promotions.PromotionsRepository;
import provider.ProviderModule;
import rules.CompositeRule;
import screens.PickupCreateFavouriteAdapter;
import screens.PickupFavouriteActionsAdapter;
import screens.PickupSetAdapter;
import screens.ScreenModule;
import search.SearchDelegate;
import tax.CurrencyRepository;

public final class PickupAddressModule implements DiModule {

    public static CreditCardActionsViewModel provideCreditCardActionsViewModel(ProviderModule providerModule,
            Application application, CreditCardsNavigatorImpl creditCardsNavigator,
            CreditCardsRepository creditCardsRepository, analytics.TrackAnalyticsEventUseCase replayUtil) {
        // Card-actions dismissal goes to onCreditCardActionsDismissed on the credit-cards
        // navigator, which takes no arguments.
        return new CreditCardActionsViewModel(application,
                new CreditCardActionsDismissAdapter(0, creditCardsNavigator, CreditCardsNavigator.class,
                        "onCreditCardActionsDismissed", "onCreditCardActionsDismissed()V", 0, 0),
                creditCardsRepository, replayUtil);
    }

    public static FareEstimateUseCase provideFareEstimateUseCase(DomainModule domainModule,
            BookingRepository bookingRepository, CompositeRule compositeRule,
            PriceEstimateUseCase priceEstimateUseCase, PaymentMethodsRepository paymentMethodsRepository,
            PromotionsRepository promotionsRepository, CurrencyRepository currencyRepository,
            AccountRepository accountRepository, BookingApi bookingApi,
            CurrentFareRepository currentFareRepository) {
        // The nine arguments follow the constructor's parameter order, with bookingApi between
        // accountRepository and currentFareRepository.
        return new FareEstimateUseCase(bookingRepository, compositeRule, priceEstimateUseCase,
                paymentMethodsRepository, promotionsRepository, currencyRepository, accountRepository, bookingApi,
                currentFareRepository);
    }

    public static FeesFormatter provideFeesFormatter(DomainModule domainModule, Application application) {
        // FeesFormatter needs only the Application. The history-details and fees view model
        // providers take its result.
        return new FeesFormatter(application);
    }

    public static PickupAddressViewModel providePickupAddressViewModel(ScreenModule screenModule,
            Application application, SearchDelegate searchDelegate, AddressRepository addressRepository,
            SetPickupAddressUseCase setPickupAddressUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            EditPrebookingViewModel editPrebookingViewModel, HistoryNavigatorImpl historyNavigator) {
        PickupAddressDismissAdapter dismiss = new PickupAddressDismissAdapter(0, historyNavigator,
                HistoryNavigator.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 1);
        // The set event goes to onPickupAddressSet on the editor instance supplied by the caller.
        PickupSetAdapter pickupSet = new PickupSetAdapter(0, editPrebookingViewModel, EditPrebookingViewModel.class,
                "onPickupAddressSet", "onPickupAddressSet()V", 0, 0);
        // Each favourite callback takes one parameter, matching the leading 1.
        PickupCreateFavouriteAdapter createFavourite = new PickupCreateFavouriteAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToCreateFavourite",
                "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        PickupFavouriteActionsAdapter favouriteActions = new PickupFavouriteActionsAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToFavouriteActions",
                "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // pickupSet is the last constructor argument, after the use case, as destinationSet is in
        // the destination provider.
        return new PickupAddressViewModel(application, searchDelegate, addressRepository, dismiss, createFavourite,
                favouriteActions, replayUtil, setPickupAddressUseCase, pickupSet);
    }
}
