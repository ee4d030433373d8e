/*
 * Static builders for an AppDependencies bundle, a share helper, a payment-authorization
 * confirmation view model and a booking update-and-confirm use case. Each method constructs its
 * product directly from its arguments. get delegates to createShareHelper.
 */
package app.callbacks;

import android.app.Application;

import app.booking.LocalizedQuoteUseCase;
import app.booking.state.BookingStateHolder;
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.di5.BookingModule;
import app.di5.CoreModule;
import app.lifecycle.tracking.ActivityTracker;
import app.navigation.PlaceBookingCoordinator;
import app.paymentui.PaymentAuthorizationConfirmationViewModel;
import app.resources.AppDependencies;
import appinfo.ApplicationInfoRepository;
import bookingdata.ShareDataSource;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import navigation.BookingNavigator;
import share.ShareHelper;
import support.ResourceHolder;

public final class AccountFactory implements Factory {
    @Override
    public Object get() {
        return createShareHelper(null, null);
    }

    /**
     * A null tracker or repository throws before the Application is read. The result pairs the
     * tracker's Application with the repository.
     */
    public static AppDependencies createAccountInfo(ResourceHolder module, ActivityTracker contextProvider, ApplicationInfoRepository applicationInfoRepository) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(applicationInfoRepository, "applicationInfoRepository");
        Application application = contextProvider.getApplication();
        return new AppDependencies(application, applicationInfoRepository);
    }

    /**
     * The share helper is built from the network data source alone.
     */
    public static ShareHelper createShareHelper(CoreModule module, ShareDataSource networkDataSource) {
        return new ShareHelper(networkDataSource);
    }

    public static PaymentAuthorizationConfirmationViewModel createWidgetHandler(ScreenViewModelModule module, Application application, PlaceBookingCoordinator appNavigator) {
        // The navigator is wrapped as a callback bound to onBookingConfirmed on BookingNavigator.
        // The leading 1 matches the single Continuation parameter in the signature string, so this
        // is a one-argument suspending callback.
        SaveFunction saveFunction = new SaveFunction(1, appNavigator, BookingNavigator.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        return new PaymentAuthorizationConfirmationViewModel(application, saveFunction);
    }

    public static UpdateAndConfirmCurrentBookingUseCase createPortalHelper(BookingModule module, BookingStateHolder bookingStateHolder, LocalizedQuoteUseCase localizedQuoteUseCase) {
        // Both collaborators are passed straight through, in parameter order.
        return new UpdateAndConfirmCurrentBookingUseCase(bookingStateHolder, localizedQuoteUseCase);
    }
}
