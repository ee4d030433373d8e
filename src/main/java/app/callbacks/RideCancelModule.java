/*
 * Providers for the driver-assignment and ride-cancel screen build an AssigningDriverViewModel, a
 * RideCancelHelper, a RideCancelRouter and a RideCancelMapper. The view model receives ride and
 * driver sources, cancellation, formatting, fare and fee collaborators, and the live location use
 * case. It also gets four callbacks bound to the ElnoViaCoordinator through AddressNavigator
 * methods, covering cancellation reasons, ending, a step update and calling. The router and the
 * mapper both receive the in-memory booking use case.
 */
package app.callbacks;

import android.app.Application;

import app.assigning.driver.AssigningDriverViewModel;
import booking.memory.CurrentBookingFromMemoryUseCase;
import cancellation.CancelBookingUseCase;
import cancelmappers.RideCancelMapper;
import configuration.CurrencyRepository;
import app.navigation.ElnoViaCoordinator;
import coroutinescope.ScopeProvider;
import di.ModuleFactory;
import fare.usecases.BookingFareUseCase;
import app.fare.format.FareFormatterImpl;
import booking.fee.FeeMessageFactory;
import app.format.CurrencyPriceFormatter;
import app.format.LongDateFormatter;
import holders.ModuleHolder;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.AddressNavigator;
import app.di2.ClearAndRefreshCallback;
import ridecancel.RideCancelNavigation;
import ridecancel.RideCancelRouter;
import ridehelpers.RideCancelHelper;
import rides.DriverSource;
import rides.RideSource;
import scheduling.TimeoutScheduler;
import tracking.UpdateRideTrackingStepFunction;

public final class RideCancelModule implements ModuleFactory {

    public static AssigningDriverViewModel provideRideCancelPresenter(PresentationModule coreModulesHolder, Application application, RideSource rideSource, DriverSource driverSource, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinator coordinator, TimeoutScheduler timeoutScheduler, CurrencyPriceFormatter currencyPriceFormatter, LongDateFormatter longDateFormatter, FareFormatterImpl fareFormatter, ScopeProvider scopeProvider, BookingFareUseCase bookingFareUseCase, CurrencyRepository configurationRepository, FeeMessageFactory feeMessageFactory, SendLivePassengerLocationUseCaseImpl sendLivePassengerLocationUseCase) {
        // The cancellation-reasons target is a plain method taking one String, while end and the
        // step update are suspending. goToCall is the same plain method that the driver-details
        // screen binds. The location use case is the last argument, after the call callback, and
        // no parameter is null-checked here.
        return new AssigningDriverViewModel(application, rideSource, driverSource, cancelBookingUseCase, longDateFormatter, scopeProvider, currencyPriceFormatter, fareFormatter, (ActionWrapper) new ActionWrapper(2, coordinator, AddressNavigator.class, "goToAssigningDriverCancellationReasons", "goToAssigningDriverCancellationReasons(Ljava/lang/String;)V", 4), new ClearAndRefreshCallback(1, coordinator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), new UpdateRideTrackingStepFunction(1, coordinator, AddressNavigator.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), bookingFareUseCase, timeoutScheduler, feeMessageFactory, configurationRepository, new ConfirmFunction(0, coordinator, AddressNavigator.class, "goToCall", "goToCall()V", 0, 1), sendLivePassengerLocationUseCase);
    }

    public static RideCancelHelper provideRideCancelHelper(ModuleHolder lifecycleModulesHolder) {
        return new RideCancelHelper();
    }

    public static RideCancelRouter provideRideCancelRouter(ActivityScope activityScope, RideCancelNavigation rideCancelNavigation, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        // The router receives the navigation object together with the in-memory booking use case.
        return new RideCancelRouter(rideCancelNavigation, currentBookingFromMemoryUseCase);
    }

    public static RideCancelMapper provideRideCancelMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase) {
        return new RideCancelMapper(currentBookingFromMemoryUseCase);
    }
}
