/*
 * Static factory methods for the trip-end cancellation view model, the email editing view model,
 * the trip status and ride status objects, and the booking creation use case. Each call creates a
 * new object. The trip status repository and the booking creation use case both take the in-memory
 * current booking use case. If the caller passes one instance to both, status reads and booking
 * creation share a single current booking source.
 */
package app.di2;

import actions.ActionsSource;
import android.app.Application;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import bookingstatus.BookingStatusRepository;
import quatebex.QuateBexRepository;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.bookingvalidation.CompositeBookingValidation;
import callbacks.EmptyHolder;
import app.callbacks.UnusedHolderA;
import callbacks.UserProfileBackAction;
import callbacks.UserProfileBackReference;
import app.navigation.ElnoViaCoordinator;
import app.booking.CreateBookingUseCaseImpl;
import currentfare.CurrentFareRepository;
import app.di5.ModuleScope;
import app.di5.RepositoryModule;
import useremail.EmailViewModel;
import app.emailverification.SendEmailVerificationUseCaseImpl;
import payment.GooglePaymentRepository;
import analytics.TrackAnalyticsEventUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.booking.LocalizedBookingUseCase;
import navigators.RideTrackingNavigator;
import profilenavigation.ProfileNavigation;
import profilenavigation.ProfileNavigationImpl;
import provision.FactoryModule;
import app.remotesync.RemoteSyncGateway;
import ridestatus.RideStatusSource;
import ridestatusui.RideStatusViewModel;
import app.booking.cancellationreasons.DriverDetailsCustomCancellationReasonViewModel;
import tripstatus.TripStatusRepository;
import app.updateemail.UpdateEmailUseCaseImpl;
import userdata.UserDataSource;
import app.userprofile2.FetchUserProfileUseCaseImpl;
import app.validation.InputValidator;

public final class NavigationModule implements FactoryModule {
    public static DriverDetailsCustomCancellationReasonViewModel provideTripEndFlow(EmptyHolder disposableHolder, Application application, ElnoViaCoordinator coordinatorImpl, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, RideStatusSource rideStatusSource, TrackAnalyticsEventUseCase replayUtil, RemoteSyncGateway remoteSyncGateway) {
        // The end callback wraps the suspend end method of coordinatorImpl through
        // RideTrackingNavigator. Its leading 1 matches the lone Continuation parameter in the
        // descriptor.
        return new DriverDetailsCustomCancellationReasonViewModel(application, new SuspendActionReference(1, coordinatorImpl, RideTrackingNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), rideStatusSource, currentBookingFromMemoryUseCase, replayUtil, remoteSyncGateway);
    }

    public static EmailViewModel provideEmailViewModel(UnusedHolderA disposableHolder, Application application, InputValidator inputValidator, FetchUserProfileUseCaseImpl fetchUserProfileUseCase, UpdateEmailUseCaseImpl updateEmailUseCase, UserDataSource userDataSource, TrackAnalyticsEventUseCase replayUtil, SendEmailVerificationUseCaseImpl sendEmailVerificationUseCase, ProfileNavigationImpl profileNavigation) {
        // Two separate callback objects are built for goBackToUserProfile on the same
        // profileNavigation, so both constructor slots lead to the same method.
        return new EmailViewModel(application, inputValidator, fetchUserProfileUseCase, updateEmailUseCase, userDataSource, replayUtil, sendEmailVerificationUseCase, new UserProfileBackReference(0, profileNavigation, ProfileNavigation.class, "goBackToUserProfile", "goBackToUserProfile()V", 0), new UserProfileBackAction(0, profileNavigation, ProfileNavigation.class, "goBackToUserProfile", "goBackToUserProfile()V", 0));
    }

    public static TripStatusRepository provideTripStatusRepository(RepositoryModule dependencies, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new TripStatusRepository(currentBookingFromMemoryUseCase);
    }

    public static RideStatusViewModel provideInteractor(EmptyModule disposableHolder, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, ActionsSource actionsSource) {
        // A new view model is returned on each call, constructed with no arguments.
        return new RideStatusViewModel();
    }

    public static CreateBookingUseCaseImpl provideCreateBookingUseCase(ModuleScope moduleScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, CompositeBookingValidation compositeBookingValidation, BookingStatusRepository bookingStatusRepository, BookingStateHolder bookingStateHolder, UpdateAndConfirmCurrentBookingUseCase updateAndConfirmCurrentBookingUseCase, LocalizedBookingUseCase localizedBookingUseCase, QuateBexRepository quateBexRepository, GooglePaymentRepository googlePaymentRepository, CurrentFareRepository currentFareRepository) {
        // Only the fare repository is null-checked. After that, the nine collaborators are handed
        // on in the same order as the parameters.
        Intrinsics.checkNotNullParameter(currentFareRepository, "currentFareRepository");
        return new CreateBookingUseCaseImpl(currentBookingFromMemoryUseCase, compositeBookingValidation, bookingStatusRepository, bookingStateHolder, updateAndConfirmCurrentBookingUseCase, localizedBookingUseCase, quateBexRepository, googlePaymentRepository, currentFareRepository);
    }
}
