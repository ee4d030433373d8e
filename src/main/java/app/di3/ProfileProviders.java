/*
 * Static factory methods for profile screens and a few shared objects: a store-rating view model,
 * a TimeProvider, a user profile cache, a payment methods source and the user profile view model.
 * The two view-model providers wrap coordinator methods as callback objects and pass them in with
 * their other dependencies. The rest construct one object straight from their arguments. Note that
 * provideProfileRepository returns a TimeProvider and provideRideSettingsStore returns a
 * PaymentMethodsSource.
 */
package app.di3;

import android.app.Application;

import app.analytics.BookingAnalyticsTracker;
import app.callbacks.BookingViewModelModule;
import app.callbacks.EmailEntryReference;
import app.callbacks.StoreReference;
import app.callbacks.UnusedHolderA;
import app.trips.TripRepository;
import app.core.TimeProvider;
import app.di2.CommunicationLanguageReference;
import app.di2.EditNamesReference;
import app.di5.RepositoryModule;
import app.factory.DismissProfileReference;
import app.locale.SupportedLocales;
import app.modules.ApplicationModule;
import app.navigation.ElnoViaCoordinator;
import app.navigation2.ProfileCoordinator;
import app.navigation2.ProfileNavigator;
import app.navigator.SupportCaller;
import app.payment.PaymentRepository;
import app.payment.selection.PaymentSelectionStore;
import payment2.PaymentMethodSelector;
import app.paymentmodule.PaymentModule;
import app.paymentsource.PaymentMethodsSource;
import user.account.FetchUserAccountUseCaseImpl;
import userdata.UserDataSource;
import app.account.DeleteAccountUseCase;
import app.features.FeatureFlags;
import app.storerating.StoreRatingViewModel;
import app.storereview.StoreReviewRepository;
import app.userprofile.UserProfileViewModel;
import app.userprofile2.UserProfileCache;
import app.userprofiledata.UserProfileRepository;

import analytics.TrackAnalyticsEventUseCase;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProfileProviders implements dagger.internal.Factory {
    public static StoreRatingViewModel provideStoreModel(BookingViewModelModule module, Application application, StoreReviewRepository ratingRepository, BookingAnalyticsTracker bookingAnalyticsTracker, ElnoViaCoordinator elnoViaCoordinator) {
        // Calling getClass() throws NullPointerException on a null module before the callback is
        // built.
        module.getClass();
        // Arity 1 counts the Continuation, which is goToStore's only parameter, so opening the
        // store is a suspending call on elnoViaCoordinator; the owner class given is
        // SupportCaller.
        StoreReference jobTracker = new StoreReference(1, elnoViaCoordinator, SupportCaller.class, "goToStore", "goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        return new StoreRatingViewModel(application, ratingRepository, jobTracker, bookingAnalyticsTracker);
    }

    public static TimeProvider provideProfileRepository(ApplicationModule module) {
        module.getClass();
        // A new TimeProvider is created on each call; the module is only null-checked.
        return new TimeProvider();
    }

    public static UserProfileCache provideUserProfileCache(RepositoryModule module, UserProfileRepository userProfileRepository) {
        Intrinsics.checkNotNullParameter(userProfileRepository, "userProfileRepository");
        return new UserProfileCache(userProfileRepository);
    }

    public static PaymentMethodsSource provideRideSettingsStore(PaymentModule module, PaymentRepository paymentRepository, PaymentSelectionStore paymentSelectionStore, PaymentMethodSelector payButtonViewHolder) {
        // Takes three of the four arguments that provideAddCardModel receives, so both providers
        // draw on the same payment repository, selection store and selector types.
        return new PaymentMethodsSource(paymentRepository, paymentSelectionStore, payButtonViewHolder);
    }

    public static UserProfileViewModel provideEditProfileModel(UnusedHolderA module, Application application, FetchUserAccountUseCaseImpl fetchUserAccountUseCase, TripRepository tripRepository, TrackAnalyticsEventUseCase applicationScope, UserDataSource userDataSource, FeatureFlags featureFlags, SupportedLocales supportedLocales, ProfileCoordinator profileCoordinator, DeleteAccountUseCase deleteAccountUseCase) {
        module.getClass();
        // All four callbacks wrap no-argument ProfileNavigator methods on profileCoordinator, so
        // each has arity 0.
        EditNamesReference jobTracker = new EditNamesReference(0, profileCoordinator, ProfileNavigator.class, "goToEditNames", "goToEditNames()V", 0, 1);
        EmailEntryReference jobTracker2 = new EmailEntryReference(0, profileCoordinator, ProfileNavigator.class, "goToUserEmailEntry", "goToUserEmailEntry()V", 0, 0);
        CommunicationLanguageReference jobTracker3 = new CommunicationLanguageReference(0, profileCoordinator, ProfileNavigator.class, "goToFenvoLia", "goToFenvoLia()V", 0, 1);
        DismissProfileReference jobTracker4 = new DismissProfileReference(0, profileCoordinator, ProfileNavigator.class, "dismissProfile", "dismissProfile()V", 0, 1);
        // profileCoordinator is passed both directly and inside the four callbacks that follow it
        // in the argument list.
        return new UserProfileViewModel(application, fetchUserAccountUseCase, tripRepository, applicationScope, userDataSource, featureFlags, supportedLocales, profileCoordinator, jobTracker, jobTracker2, jobTracker3, jobTracker4, deleteAccountUseCase);
    }
}
