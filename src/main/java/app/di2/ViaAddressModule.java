/*
 * Providers build the composite fare rule, the fees and booking-status objects, and the
 * via-address screen model. Unlike the pickup and destination providers, the via-address provider
 * takes no EditPrebookingViewModel parameter. It looks the editor up from the current activity's
 * ViewModelStore through the provider factory, then binds the via-set callback to the instance
 * found. The remaining via callbacks go to the history navigator, as on the other address screens.
 */
package app.di2;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import addressdata.AddressRepository;
import addresses.ViaAddressViewModel;
import addressusecases.SetViaAddressUseCase;
import booking.BookingRepository;
import bookingstatus.BookingStatusUseCase;
import context.ContextProvider;
import core.DomainModule;
import factory.ViewModelProviderFactory;
import fees.FeesFormatter;
import feesview.FeesViewModel;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import inject.DiModule;
import lazy.Lazies;
import lazyvalue.LazyValue;
import listutil.Lists;
import lookup.ViewModelLookup;
import prebooking.EditPrebookingViewModel;
import provider.ProviderModule;
import rules.CompositeRule;
import rules.PrimaryRule;
import rules.Rule;
import rules.SecondaryRule;
import screens.ScreenModule;
import screens.ViaCreateFavouriteAdapter;
import screens.ViaDismissAdapter;
import screens.ViaFavouriteActionsAdapter;
import screens.ViaSetAdapter;
import search.SearchDelegate;
import usecases.UseCaseModule;

public final class ViaAddressModule implements DiModule {

    public static CompositeRule provideCompositeRule(DomainModule domainModule, PrimaryRule primaryRule,
            SecondaryRule secondaryRule) {
        // The array puts primaryRule before secondaryRule.
        return new CompositeRule(Lists.listOf(new Rule[]{primaryRule, secondaryRule}));
    }

    public static FeesViewModel provideFeesViewModel(ProviderModule providerModule, Application application,
            HistoryNavigatorImpl historyNavigator, FeesFormatter feesFormatter) {
        // Fees dismissal is a no-argument call on the history navigator. FeesViewModel takes the
        // callback before the formatter.
        return new FeesViewModel(application, new FeesDismissAdapter(0, historyNavigator, HistoryNavigator.class,
                "onFeesDismissed", "onFeesDismissed()V", 0, 0), feesFormatter);
    }

    public static BookingStatusUseCase provideBookingStatusUseCase(UseCaseModule useCaseModule,
            BookingRepository bookingRepository) {
        return new BookingStatusUseCase(bookingRepository);
    }

    public static ViaAddressViewModel provideViaAddressViewModel(ScreenModule screenModule, Application application,
            SearchDelegate searchDelegate, AddressRepository addressRepository,
            SetViaAddressUseCase setViaAddressUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            HistoryNavigatorImpl historyNavigator, ViewModelProviderFactory viewModelProviderFactory,
            ContextProvider contextProvider) {
        ComponentActivity activity = contextProvider.getActivity();
        // When getActivity() returns null, the lookup is still created, with a null store, rather
        // than the method stopping here.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The edit prebooking view model is shared through the current activity's store.
        LazyValue<EditPrebookingViewModel> editPrebookingViewModel =
                Lazies.create(new ViewModelLookup(1, viewModelStore, viewModelProviderFactory));
        ViaDismissAdapter dismiss = new ViaDismissAdapter(0, historyNavigator, HistoryNavigator.class,
                "onViaAddressDismissed", "onViaAddressDismissed()V", 0, 0);
        // getValue() is read while building the adapter, so the lookup is resolved during this
        // provider call and the adapter holds the resulting instance.
        ViaSetAdapter viaSet = new ViaSetAdapter(0, editPrebookingViewModel.getValue(),
                EditPrebookingViewModel.class, "onViaSet", "onViaSet()V", 0, 0);
        // Both favourite callbacks take one parameter and target the same methods as on the pickup
        // and destination screens.
        ViaCreateFavouriteAdapter createFavourite = new ViaCreateFavouriteAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToCreateFavourite",
                "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        ViaFavouriteActionsAdapter favouriteActions = new ViaFavouriteActionsAdapter(1, historyNavigator,
                HistoryNavigator.class, "goToFavouriteActions",
                "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);
        // viaSet is last, after setViaAddressUseCase, matching the pickup and destination view
        // models.
        return new ViaAddressViewModel(application, searchDelegate, addressRepository, dismiss, createFavourite,
                favouriteActions, replayUtil, setViaAddressUseCase, viaSet);
    }
}
