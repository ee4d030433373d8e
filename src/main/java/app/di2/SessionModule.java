/*
 * Static factory methods for session, location, wallet, address, payment gateway and booking
 * navigation objects, each returning a new instance built from its arguments. The location
 * presenter is constructed the same way as in the booking module, but with the alternate location
 * tracker type.
 */
package app.di2;

import activity.ActivityHolder;
import app.lifecycle.tracking.ActivityTracker;
import address.AddressController;
import android.app.Application;
import appcomponent.AppComponent;
import bookingnavigation.BookingNavigationFlow;
import app.callbacks.UnusedHolderA;
import app.location2.FetchCurrentCoordinatesUseCase;
import customtip.CustomTipDismissHandler;
import customtip.CustomTipHandler;
import app.di5.AppContext;
import app.di5.Dependencies;
import favourites.FavouriteUseCase;
import kotlin.jvm.internal.Intrinsics;
import locationsource.LocationSource;
import locationtracking.LocationTrackerAlt;
import locationui.LocationPresenter;
import moduleholder.ModuleHolder;
import app.payment.PaymentRepository;
import paymentgateway.PaymentGateway;
import provision.FactoryModule;
import session.SessionHandler;
import app.userprofile2.FetchUserProfileUseCaseImpl;
import wallet.WalletStore;
import walletusecase.WalletUseCase;

public final class SessionModule implements FactoryModule {
    public static SessionHandler provideSessionHandler(ActivityHolder activityHolder) {
        return new SessionHandler();
    }

    public static LocationPresenter provideLocationPresenter(AppContext appContext, LocationSource locationSource, FetchCurrentCoordinatesUseCase fetchCurrentCoordinatesUseCase, LocationTrackerAlt locationTracker) {
        // Only the coordinates use case is null-checked before the presenter is built.
        Intrinsics.checkNotNullParameter(fetchCurrentCoordinatesUseCase, "fetchCurrentCoordinatesUseCase");
        return new LocationPresenter(locationSource, fetchCurrentCoordinatesUseCase, locationTracker);
    }

    public static WalletUseCase provideWalletUseCase(Dependencies dependencies, WalletStore walletStore, FetchUserProfileUseCaseImpl fetchUserProfileUseCase) {
        // The wallet use case takes the profile fetcher first and the store second, the reverse of
        // this method's parameter order.
        return new WalletUseCase(fetchUserProfileUseCase, walletStore);
    }

    public static AddressController provideAddressController(AppComponent appComponent, ActivityTracker activityTracker) {
        // The failure message uses the name contextProvider. The tracker is the only argument the
        // address controller receives.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        return new AddressController(activityTracker);
    }

    public static PaymentGateway providePaymentGateway(UnusedHolderA disposableHolder, PaymentRepository paymentRepository) {
        return new PaymentGateway(paymentRepository);
    }

    public static BookingNavigationFlow provideBookingNavigation(ModuleHolder moduleHolder, Application application, FavouriteUseCase favouriteUseCase, CustomTipHandler customTipHandler) {
        // The start callback wraps start on customTipHandler, with CustomTipDismissHandler as the
        // declaring type. Its leading 2 matches the navigation-params and Continuation parameters
        // in the descriptor.
        return new BookingNavigationFlow(application, favouriteUseCase, new StartBookingAdapter(2, customTipHandler, CustomTipDismissHandler.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
