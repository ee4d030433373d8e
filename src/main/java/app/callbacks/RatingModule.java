/*
 * Providers for the rating screen build its view model, a booking fare use case, a RatingHelper
 * and a BookingMapper. The view model gets the rating source, flow helper, prompt, unrated-booking
 * request, feedback fetch, history details and timeout scheduler, plus three callbacks. Dismissal
 * and the store rating prompt go to the PlaceBookingCoordinator. The third callback calls
 * refresh() on a PickupViewModel taken lazily from the current activity's view-model store.
 */
package app.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;

import app.lifecycle.tracking.ActivityTracker;
import kotlin.Lazy;
import booking.BookingRepository;
import bookingmapper.BookingMapper;
import bookingprovider.BookingProvider;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.PlaceBookingCoordinator;
import di.ModuleFactory;
import fare.fetch.FetchFareUseCase;
import fare.usecases.BookingFareUseCase;
import booking.history.FetchHistoryDetailsUseCase;
import holders.ModuleHolder;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.BookingNavigator;
import app.booking.callback.PickupViewModel;
import rating.RatingViewModel;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import ratingflow.RatingFlowHelper;
import ratinghelpers.RatingHelper;
import app.rating.RatingPrompt;
import ratingsource.RatingSource;
import app.di2.BookingSelectionCallback;
import kotlin.LazyKt;
import scheduling.TimeoutScheduler;
import app.booking.unrated.RequestUnratedBookingUseCase;
import app.di.ViewModelFactory;

public final class RatingModule implements ModuleFactory {

    public static RatingViewModel providePresenter(PresentationModule coreModulesHolder, Application application, ActivityTracker contextProvider, ViewModelFactory viewModelFactory, FetchHistoryDetailsUseCase fetchHistoryDetailsUseCase, RatingSource ratingSource, RatingFlowHelper ratingFlowHelper, TimeoutScheduler timeoutScheduler, RatingPrompt ratingPrompt, RequestUnratedBookingUseCase requestUnratedBooking, PlaceBookingCoordinator coordinator, FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCaseImpl) {
        // contextProvider is the only parameter checked in this provider.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // The store is null when there is no current activity. lazy.getValue() in the next
        // statement runs the supplier straight away, so the pickup view model is obtained while
        // the rating view model is being built.
        Lazy lazy = LazyKt.lazy(new ViewModelOrFeedbackSupplier(1, currentActivity != null ? currentActivity.getViewModelStore() : null, viewModelFactory));
        // The history details use case and the timeout scheduler come after the three callbacks in
        // the constructor. Only the store-prompt target is suspending; the dismissal and refresh
        // targets are plain methods with no arguments.
        return new RatingViewModel(application, ratingSource, ratingFlowHelper, ratingPrompt, requestUnratedBooking, fetchRatingFeedbacksUseCaseImpl, new RatingOnDismiss(1, coordinator, BookingNavigator.class, "onRatingDismissed", "onRatingDismissed()V", 4), new PickupRefreshAction(1, (PickupViewModel) lazy.getValue(), PickupViewModel.class, "refresh", "refresh()V", 4), new BookingSelectionCallback(1, coordinator, BookingNavigator.class, "goToStoreRatingPrompt", "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), fetchHistoryDetailsUseCase, timeoutScheduler);
    }

    public static BookingFareUseCase provideRatingBookingUseCase(ActivityScope activityScope, BookingRepository currentBookingRepository, FetchFareUseCase fetchFareUseCase) {
        // The repository is null-checked, while fetchFareUseCase is passed unchecked.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        return new BookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }

    public static RatingHelper provideRatingHelper(ModuleHolder lifecycleModulesHolder) {
        return new RatingHelper();
    }

    public static BookingMapper provideRatingMapper(FragmentScope fragmentScope, BookingProvider bookingProvider) {
        // This mapper is built from a BookingProvider, unlike the other mappers in this package,
        // which take the in-memory booking use case.
        return new BookingMapper(bookingProvider);
    }
}
