/*
 * Providers build the about, receipt and call-options screen models, plus search, vehicle and
 * network-status helpers. About-screen links go through WebLinkHandlerImpl as three callbacks:
 * privacy policy and terms each take a String, and dismiss takes none. Call options bind three
 * SupportNavigator methods on the ElnoViaCoordinator: a suspending callSupport, callDriver taking
 * a String and returning EmptyResult, and a no-argument onCallDismissed.
 */
package app.di2;

import android.app.Application;

import app.about.AboutViewModel;
import booking.BookingRepository;
import calls.CallOptionsViewModel;
import configuration.ConfigurationRepository;
import context.ContextProvider;
import geocoding.GeocodingRepository;
import history.HistoryNavigator;
import history.HistoryNavigatorImpl;
import inject.DiModule;
import app.navigation.ElnoViaCoordinator;
import network.NetworkRepository;
import networkstatus.NetworkStatusUseCase;
import onboarding.paymentmethod.ViewActionLambda;
import phone.PhoneNumberRepository;
import places.PlacesClient;
import app.protobuf.ProtoWriter;
import provider.ProviderModule;
import receipt.ReceiptViewModel;
import receiptdata.ReceiptFormatter;
import receiptdata.ReceiptLoader;
import receiptdata.ReceiptSender;
import recents.RecentAddressesUseCase;
import remote.RemoteDataSource;
import app.resources.SubtitleProvider;
import app.resources.TitleProvider;
import elnovia.SupportNavigator;
import screens.CallSupportAdapter;
import screens.HistoryEndAdapter;
import screens.ModuleAlias;
import screens.ScreenModule;
import search.SearchDelegate;
import searchsetup.SearchModule;
import services.RepositoryModule;
import services.ServiceModule;
import vehicles.VehicleRepository;
import app.webview.WebLinkHandler;
import app.webview.WebLinkHandlerImpl;

public final class PrivacyAndSupportModule implements DiModule {

    public static AboutViewModel provideAboutViewModel(ProviderModule providerModule, Application application,
            analytics.TrackAnalyticsEventUseCase replayUtil, TitleProvider titleProvider,
            SubtitleProvider subtitleProvider, ProtoWriter protoWriter, WebLinkHandlerImpl webLinkHandler) {
        // goToPrivacyPolicy takes one String parameter, matching the leading 1.
        StringHandlerAdapter privacyPolicy = new StringHandlerAdapter(1, webLinkHandler, WebLinkHandler.class,
                "goToPrivacyPolicy", "goToPrivacyPolicy(Ljava/lang/String;)V", 0);
        // ViewActionLambda from the onboarding package is reused here as a no-argument dismiss
        // callback.
        ViewActionLambda dismiss = new ViewActionLambda(0, webLinkHandler, WebLinkHandler.class, "dismiss",
                "dismiss()V", 0, 1);
        MultiAdapter termsAndConditions = new MultiAdapter(1, webLinkHandler, WebLinkHandler.class,
                "goToTermsAndConditions", "goToTermsAndConditions(Ljava/lang/String;)V", 0, 0);
        // The constructor order differs from the build order: privacyPolicy and termsAndConditions
        // come early, and dismiss is last.
        return new AboutViewModel(application, replayUtil, privacyPolicy, termsAndConditions, titleProvider,
                subtitleProvider, protoWriter, dismiss);
    }

    public static SearchDelegate provideSearchDelegate(SearchModule searchModule, ContextProvider contextProvider,
            RecentAddressesUseCase recentAddressesUseCase, PlacesClient placesClient,
            GeocodingRepository geocodingRepository, ConfigurationRepository configurationRepository) {
        // As in the HistoryConfirmationModule provider, the Application is read from the context
        // provider.
        Application application = contextProvider.getApplication();
        // This call supplies the recent-addresses use case and has no trailing number.
        return new SearchDelegate(application, geocodingRepository, recentAddressesUseCase, placesClient,
                configurationRepository);
    }

    public static VehicleRepository provideVehicleRepository(RepositoryModule repositoryModule,
            RemoteDataSource remoteDataSource, BookingRepository bookingRepository) {
        // VehicleRepository combines remote data with the booking repository.
        return new VehicleRepository(remoteDataSource, bookingRepository);
    }

    public static NetworkStatusUseCase provideNetworkStatusUseCase(ServiceModule serviceModule,
            NetworkRepository networkRepository) {
        // Wraps the NetworkRepository that HistoryConfirmationModule provides.
        return new NetworkStatusUseCase(networkRepository);
    }

    public static ReceiptViewModel provideReceiptViewModel(ScreenModule screenModule, Application application,
            ReceiptLoader receiptLoader, ReceiptFormatter receiptFormatter, ReceiptSender receiptSender,
            HistoryNavigatorImpl historyNavigator) {
        // The receipt screen ends through the history navigator's no-argument end(), unlike
        // SupportNavigator.end, which is suspending.
        return new ReceiptViewModel(application, receiptLoader, receiptFormatter, receiptSender,
                new HistoryEndAdapter(0, historyNavigator, HistoryNavigator.class, "end", "end()V", 0, 0));
    }

    public static CallOptionsViewModel provideCallOptionsViewModel(ModuleAlias moduleAlias, Application application,
            BookingRepository bookingRepository, PhoneNumberRepository phoneNumberRepository,
            ElnoViaCoordinator elnoViaCoordinator, ConfigurationRepository configurationRepository) {
        // StringReferenceAdapter wraps callDriver here even though callDriver returns an
        // EmptyResult. ActionReferenceAdapter wraps onCallDismissed. EditPrebookingModule uses the
        // same two types for goToSetViaAddress and goToSetFlightInfo.
        return new CallOptionsViewModel(application, bookingRepository, phoneNumberRepository,
                new CallSupportAdapter(1, elnoViaCoordinator, SupportNavigator.class, "callSupport",
                        "callSupport(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
                new StringReferenceAdapter(1, elnoViaCoordinator, SupportNavigator.class, "callDriver",
                        "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;", 0, 1),
                new ActionReferenceAdapter(0, elnoViaCoordinator, SupportNavigator.class, "onCallDismissed",
                        "onCallDismissed()V", 0, 2),
                configurationRepository);
    }
}
