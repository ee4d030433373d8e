/*
 * Static providers for the custom-fields API and controller, a currency price formatter, the
 * email-update use case and the favourites list view model. Each call builds new objects from its
 * arguments and keeps no state. Where a screen has to act on another object, the provider passes a
 * callback object bound to one named method of a navigator, coordinator or view model, so the
 * receiver is given only that action. The controller provider also reads the currently tracked
 * activity to obtain the offer view model that receives the submit event.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;

import app.lifecycle.tracking.ActivityTracker;
import bookingdetails.BookingDetailsSource;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import context.ContextModule;
import coordinators.BookingCoordinator;
import customfields.CustomFieldsApi;
import customfieldsui.CustomFieldsController;
import app.di5.NetworkModule;
import app.di5.ValidationScope;
import app.updateemail.UpdateEmailUseCaseImpl;
import app.di.ViewModelFactory;
import favourite.delete.DeleteFavouriteUseCase;
import favouritesanalytics.FavouritesAnalyticsTracker;
import favouritesnavigation.FavouriteNavigatorContract;
import favouritesnavigation.FavouritesListNavigator;
import app.format.CurrencyPriceFormatter;
import formatting.OfferFormatter;
import inject.Factory;
import navigation.BookingNavigator;
import network.NetworkClient;
import app.offerscreen.OfferViewModel;
import profile.UserProfileRepository;
import profilevalidation.ProfileValidator;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import customfields.SaveCustomFieldsUseCaseImpl;
import telemetry.TelemetryLogger;
import app.validation.InputValidator;

public final class CustomFieldsModule implements Factory {
    public static CustomFieldsApi provideCustomFieldsRepository(NetworkModule networkModule, NetworkClient networkClient) {
        // A null client fails here with NullPointerException before the API object is created.
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new CustomFieldsApi(networkClient);
    }

    public static CustomFieldsController provideCustomFieldsController(BookingModule bookingModule, Application application, BookingDetailsSource bookingDetailsSource, TelemetryLogger telemetryLogger, OfferFormatter offerFormatter, SaveCustomFieldsUseCaseImpl saveCustomFieldsUseCaseImpl, BookingCoordinator bookingCoordinator, ViewModelFactory viewModelFactory, ActivityTracker activityTracker) {
        // The null-check message names contextProvider, not activityTracker.
        Intrinsics.checkNotNullParameter(activityTracker, "contextProvider");
        // The current activity may be null; in that case a null store is passed on to the supplier
        // rather than failing at this line.
        ComponentActivity currentActivity = activityTracker.getCurrentActivity();
        // LazyKt.lazy(...).getValue() runs the supplier at once, so the offer view model is
        // resolved during this call and not on first use. The controller then gets two callbacks:
        // the offer view model's onCustomFieldsSubmitted() and the coordinator's
        // onCustomFieldsDismissed(), both taking no arguments, as the leading 0 shows.
        return new CustomFieldsController(application, bookingDetailsSource, telemetryLogger, offerFormatter, saveCustomFieldsUseCaseImpl, new ScreenActionRunner(0, (OfferViewModel) LazyKt.lazy(new StoreFactorySupplier(0, currentActivity != null ? currentActivity.getViewModelStore() : null, viewModelFactory)).getValue(), OfferViewModel.class, "onCustomFieldsSubmitted", "onCustomFieldsSubmitted()V", 0, 0), new CustomFieldsDismissRunner(0, bookingCoordinator, BookingNavigator.class, "onCustomFieldsDismissed", "onCustomFieldsDismissed()V", 0, 1));
    }

    public static CurrencyPriceFormatter provideCustomFieldsContext(ContextModule contextModule, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // Builds the price formatter from the tracker's application after the null check.
        return new CurrencyPriceFormatter(contextProvider.getApplication());
    }

    public static UpdateEmailUseCaseImpl provideFavouritesUseCase(ValidationScope validationScope, InputValidator inputValidator, UserProfileRepository userProfileRepository, ProfileValidator profileValidator) {
        // The validator, profile repository and profile validator go into the use case in that
        // constructor order.
        return new UpdateEmailUseCaseImpl(inputValidator, userProfileRepository, profileValidator);
    }

    public static FavouritesListViewModel provideFavouritesViewModel(AccountModule accountModule, Application application, FavouritesAnalyticsTracker favouritesAnalyticsTracker, FavouritesListNavigator favouriteNavigator, DeleteFavouriteUseCase deleteFavouriteUseCase, analytics.TrackAnalyticsEventUseCase replayHelper) {
        // Three callbacks are bound to the same navigator. The create-favourite and edit-favourite
        // callbacks each carry a leading 1 and take one navigation-params argument. dismiss
        // carries a leading 0 and takes none. The view model receives them along with the
        // analytics use case and the delete use case.
        return new FavouritesListViewModel(application, favouritesAnalyticsTracker, new ResultCallback(1, favouriteNavigator, FavouriteNavigatorContract.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0), new ErrorCallback(1, favouriteNavigator, FavouriteNavigatorContract.class, "goToEditFavourite", "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$EditFavourite;)V", 0), new DismissOrCloseAction(0, favouriteNavigator, FavouriteNavigatorContract.class, "dismiss", "dismiss()V", 0, 0), replayHelper, deleteFavouriteUseCase);
    }
}
