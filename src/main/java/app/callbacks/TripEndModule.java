/*
 * Provides the trip-end remote source and the rating controller. The controller receives three
 * callbacks bound to the coordinator: two wrap end() and one wraps goToStoreRatingPrompt(). Each
 * named signature takes a Continuation, and each callback is declared with a leading 1, matching
 * that single parameter.
 */
package app.callbacks;

import android.app.Application;

import analytics.AnalyticsTracker;
import app.navigation.ElnoViaCoordinator;
import app.di5.DataModule;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import formatting.TimeZoneProvider;
import inject.Factory;
import navigation.AddressNavigator;
import network.NetworkClient;
import app.rating.RatingPrompt;
import rating.RatingController;
import routing.Router;
import kotlin.jvm.internal.Intrinsics;
import tracking.RatingTracker;
import tripend.TripEndRemoteSource;
import app.booking.unrated.RequestUnratedBookingUseCase;

public final class TripEndModule implements Factory {
    public static TripEndRemoteSource provideNetworkRepository(DataModule dataModule, NetworkClient networkClient) {
        // Fails with NullPointerException on a null client before the source is created.
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new TripEndRemoteSource(networkClient);
    }

    public static RatingController provideTripEndController(ScreenModule screenModule, Application application, AnalyticsTracker analyticsTracker, RatingTracker ratingTracker, Router router, TimeZoneProvider timeZoneProvider, RatingPrompt ratingPrompt, RequestUnratedBookingUseCase requestUnratedBookingUseCase, ElnoViaCoordinator elnoViaCoordinator, FetchRatingFeedbacksUseCaseImpl fetchRatingFeedbacksUseCaseImpl) {
        // Two differently typed adapters both wrap end() and fill separate constructor slots, so
        // their order must follow the controller's constructor. The analytics tracker and the time
        // zone provider come last.
        return new RatingController(application, ratingTracker, router, ratingPrompt, requestUnratedBookingUseCase, fetchRatingFeedbacksUseCaseImpl, new ActionFunction(1, elnoViaCoordinator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), new ReferenceRetryAdapter(1, elnoViaCoordinator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new StateLoadAdapter(1, elnoViaCoordinator, AddressNavigator.class, "goToStoreRatingPrompt", "goToStoreRatingPrompt(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), analyticsTracker, timeZoneProvider);
    }
}
