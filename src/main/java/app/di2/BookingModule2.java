/*
 * Static factory methods that build location, user settings, profile navigation, custom tip and
 * favourite navigation objects by calling constructors with the arguments they receive, and each
 * call returns a new object. The methods share no state, so any reuse of an instance is up to
 * whoever calls them. Where a view model must call back into another object, the provider wraps
 * that object in a callback. The callback is built from the receiving object, the interface that
 * declares the method, the method name and its JVM descriptor.
 */
package app.di2;

import activity.ActivityHolder;
import app.lifecycle.tracking.ActivityTracker;
import monetary.amount.CurrencyAmountProvider;
import monetary.amount.PercentageAmountProvider;
import android.app.Application;
import appcomponent.AppComponent;
import app.callbacks.UnusedHolderA;
import config.CurrencyRepository;
import app.location2.FetchCurrentCoordinatesUseCase;
import customtip.CustomTipDismissHandler;
import customtip.CustomTipHandler;
import customtipactions.CustomTipDismissAction;
import app.di5.AppContext;
import app.di5.Dependencies;
import app.favourites.EditFavouriteView;
import app.favourites.EditFavouriteViewImpl;
import favouritenavigation.FavouriteNavigation;
import favourites.FavouriteUseCase;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import coupon.AmountLimits;
import locationsource.LocationSource;
import locationtracking.LocationTracker;
import locationui.LocationPresenter;
import moduleholder.ModuleHolder;
import profilenavigation.ProfileNavigationImpl;
import provision.FactoryModule;
import session.SessionHandler;
import settip.SetCustomTipMenuViewModel;
import tip.TipCallbacks;
import tracking.ActivityTrackerImpl;
import usersettings.UserSettingsController;
import app.usersettings.UserSettingsRepository;

public final class BookingModule2 implements FactoryModule {
    public static ActivityTrackerImpl provideActivityTracker(ActivityHolder activityHolder) {
        return new ActivityTrackerImpl();
    }

    /**
     * Only the coordinates use case is null-checked. The location source and tracker go to the
     * presenter without a check.
     */
    public static LocationPresenter provideLocationPresenter(AppContext appContext, LocationSource locationSource, FetchCurrentCoordinatesUseCase fetchCurrentCoordinatesUseCase, LocationTracker locationTracker) {
        Intrinsics.checkNotNullParameter(fetchCurrentCoordinatesUseCase, "fetchCurrentCoordinatesUseCase");
        return new LocationPresenter(locationSource, fetchCurrentCoordinatesUseCase, locationTracker);
    }

    public static UserSettingsController provideUserSettingsUseCase(Dependencies dependencies, UserSettingsRepository userSettingsRepository) {
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        return new UserSettingsController(userSettingsRepository);
    }

    public static ProfileNavigationImpl provideProfileNavigation(AppComponent appComponent, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new ProfileNavigationImpl(contextProvider);
    }

    /**
     * The null check runs before construction, so a null configurationRepository fails here rather
     * than inside the view model. The dismiss action wraps onDismissCustomTip of customTipHandler,
     * with CustomTipDismissHandler as the declaring type. Its leading 0 matches the empty
     * parameter list in the descriptor onDismissCustomTip()V.
     */
    public static SetCustomTipMenuViewModel provideConfigurableFlow(UnusedHolderA disposableHolder, Application application, UserSettingsController userSettingsController, PercentageAmountProvider percentageAmountProvider, CurrencyAmountProvider currencyAmountProvider, TipCallbacks tipCallbacks, SessionHandler sessionHandler, AmountLimits amountLimits, TrackAnalyticsEventUseCase replayUtil, CustomTipHandler customTipHandler, CurrencyRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        return new SetCustomTipMenuViewModel(application, userSettingsController, percentageAmountProvider, currencyAmountProvider, tipCallbacks, sessionHandler, amountLimits, replayUtil, configurationRepository, new CustomTipDismissAction(0, customTipHandler, CustomTipDismissHandler.class, "onDismissCustomTip", "onDismissCustomTip()V", 0, 1));
    }

    public static FavouriteNavigation provideStartNavigation(ModuleHolder moduleHolder, Application application, FavouriteUseCase favouriteUseCase, EditFavouriteViewImpl editFavouriteViewImpl) {
        // The start callback targets editFavouriteViewImpl through the EditFavouriteView type. Its
        // leading 2 matches the two parameters in the descriptor, a navigation-params object and a
        // Continuation, so start is a suspend method as seen from Java.
        return new FavouriteNavigation(application, favouriteUseCase, new StartFavouriteAdapter(2, editFavouriteViewImpl, EditFavouriteView.class, "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0));
    }
}
