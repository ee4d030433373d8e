/*
 * Providers build the journey-info and booking-updates use cases and the history-details and
 * create-favourite screen models. History details gets two callbacks on the history navigator: a
 * fees-tooltip callback carrying a DomainBookingPricing and a no-argument back callback.
 * Create-favourite gets two callbacks on the favourite-creation navigator: dismiss, and a
 * two-argument goToRendaTix. RendaTixViewModel in EditPrebookingModule is bound to that same
 * navigator type for its back and dismiss callbacks.
 */
package app.di2;

import android.app.Application;

import addressdata.AddressRepository;
import booking.BookingRepository;
import bookinghistory.BookingDetailsUseCase;
import bookinghistory.BookingHistoryUseCase;
import bookingupdates.BookingUpdatesUseCase;
import clock.TimeProvider;
import configuration.ConfigurationRepository;
import core.DomainModule;
import details.HistoryDetailsBackAdapter;
import drivers.DriverRepository;
import favourites.FavouriteCreationNavigator;
import favourites.FavouriteCreationNavigatorImpl;
import favouriteviews.CreateFavouriteViewModel;
import fees.FeesFormatter;
import formatting.DateFormatProvider;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import historydata.HistoryRepository;
import app.history.details.HistoryDetailsViewModel;
import inject.DiModule;
import journey.JourneyRepository;
import journeyinfo.JourneyInfoUseCase;
import locations.LocationRepository;
import navparams.NavigationParamsStore;
import provider.ProviderModule;
import scope.AppScope;
import screens.ConfirmFavouriteAdapter;
import screens.FavouriteDismissAdapter;
import screens.ScreenModule;
import search.SearchDelegate;
import usecases.UseCaseModule;

public final class HistoryDetailsModule implements DiModule {

    public static JourneyInfoUseCase provideJourneyInfoUseCase(DomainModule domainModule,
            JourneyRepository journeyRepository, LocationRepository locationRepository) {
        // Combines the JourneyRepository from EditPrebookingModule with location data.
        return new JourneyInfoUseCase(journeyRepository, locationRepository);
    }

    public static BookingUpdatesUseCase provideBookingUpdatesUseCase(UseCaseModule useCaseModule,
            BookingRepository bookingRepository, TimeProvider timeProvider) {
        // BookingUpdatesUseCase needs a TimeProvider, like the one AddCardModule creates.
        return new BookingUpdatesUseCase(bookingRepository, timeProvider);
    }

    public static HistoryDetailsViewModel provideHistoryDetailsViewModel(ProviderModule providerModule,
            Application application, HistoryNavigatorImpl historyNavigator, HistoryRepository historyRepository,
            BookingHistoryUseCase bookingHistoryUseCase, analytics.TrackAnalyticsEventUseCase replayUtil,
            DriverRepository driverRepository, BookingDetailsUseCase bookingDetailsUseCase,
            DateFormatProvider dateFormatProvider, AppScope appScope, FeesFormatter feesFormatter,
            ConfigurationRepository configurationRepository) {
        // The tooltip target takes one booking-pricing parameter, matching the leading 1.
        FeesTooltipAdapter feesTooltip = new FeesTooltipAdapter(1, historyNavigator, HistoryNavigator.class,
                "goToFeesTooltip", "goToFeesTooltip(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V", 0,
                0);
        // HistoryDetailsBackAdapter comes from the details package rather than the screens package
        // that most imported adapters use.
        HistoryDetailsBackAdapter backFromDetails = new HistoryDetailsBackAdapter(0, historyNavigator,
                HistoryNavigator.class, "onBackFromHistoryDetails", "onBackFromHistoryDetails()V", 0, 1);
        // The two callbacks are the last constructor arguments, with the tooltip before back.
        return new HistoryDetailsViewModel(application, historyRepository, bookingHistoryUseCase, replayUtil,
                driverRepository, bookingDetailsUseCase, dateFormatProvider, appScope, feesFormatter,
                configurationRepository, feesTooltip, backFromDetails);
    }

    public static CreateFavouriteViewModel provideCreateFavouriteViewModel(ScreenModule screenModule,
            Application application, NavigationParamsStore navigationParamsStore, SearchDelegate searchDelegate,
            AddressRepository addressRepository, FavouriteCreationNavigatorImpl favouriteCreationNavigator,
            analytics.TrackAnalyticsEventUseCase replayUtil) {
        // The view model takes dismiss before replayUtil and the RendaTix callback after it.
        // goToRendaTix takes the favourite type and then the address; its leading 2 matches those
        // two parameters.
        return new CreateFavouriteViewModel(application, navigationParamsStore, searchDelegate, addressRepository,
                new FavouriteDismissAdapter(0, favouriteCreationNavigator, FavouriteCreationNavigator.class, "dismiss",
                        "dismiss()V", 0, 0),
                replayUtil,
                new ConfirmFavouriteAdapter(2, favouriteCreationNavigator, FavouriteCreationNavigator.class,
                        "goToRendaTix",
                        "goToRendaTix(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V",
                        0));
    }
}
