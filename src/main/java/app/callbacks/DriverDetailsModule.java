/*
 * Providers for the driver-details screen build its view model together with a fleet use case, a
 * mapper and a helper. The view model receives ride and driver sources, cancellation, ride
 * details, formatting, the live passenger location use case and seven navigation callbacks. Each
 * callback is bound to the ElnoViaCoordinator with an AddressNavigator method name and descriptor.
 * Through these callbacks, cancelling, ending, step updates, calling, tipping, sharing and payment
 * authorization reach the coordinator.
 */
package app.callbacks;

import android.app.Application;

import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import cancellation.CancelBookingUseCase;
import kotlin.jvm.internal.Intrinsics;
import configuration.CurrencyRepository;
import app.navigation.ElnoViaCoordinator;
import di.ModuleFactory;
import app.lambdas.DriverDetailsViewModel;
import driverfleet.DriverFleetUseCase;
import fleets.FleetDetailsRepository;
import app.format.CurrencyPriceFormatter;
import holders.ModuleHolder;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import mappers.DriverDetailsMapper;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.AddressNavigator;
import references.CallDriverCallback;
import ridedetails.RideDetailsUseCase;
import rideformat.RideFormatter;
import ridehelpers.DriverDetailsHelper;
import rides.DriverSource;
import rides.RideSource;
import scheduling.TimeoutScheduler;

public final class DriverDetailsModule implements ModuleFactory {

    public static DriverDetailsViewModel provideDriverDetailsPresenter(PresentationModule coreModulesHolder, Application application, RideSource rideSource, DriverSource driverSource, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinator coordinator, TimeoutScheduler timeoutScheduler, RideFormatter rideFormatter, CurrencyPriceFormatter currencyPriceFormatter, RideDetailsUseCase rideDetailsUseCase, CurrencyRepository configurationRepository, SendLivePassengerLocationUseCaseImpl sendLivePassengerLocationUseCase) {
        // Only configurationRepository is checked here; the other parameters, including the
        // location use case, are passed on without a null check.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The cancellation-reasons, end and step-update targets are suspending, since each carries
        // a Continuation in its descriptor. Call, tip, share and payment authorization are plain
        // methods, and the last two each take two String arguments. The timeout scheduler sits
        // between the step and call callbacks in the constructor, so the order must be kept when a
        // callback is added.
        return new DriverDetailsViewModel(application, rideSource, driverSource, cancelBookingUseCase, rideDetailsUseCase, rideFormatter, currencyPriceFormatter, new DriverCancellationReasonsAction(2, coordinator, AddressNavigator.class, "goToDriverDetailsCancellationReasons", "goToDriverDetailsCancellationReasons(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new EndRideAction(1, coordinator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new ElnoViaStepAction(1, coordinator, AddressNavigator.class, "updateElnoViaStep", "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), timeoutScheduler, new CallDriverCallback(0, coordinator, AddressNavigator.class, "goToCall", "goToCall()V", 0, 2), new SetTipAction(0, coordinator, AddressNavigator.class, "goToSetTip", "goToSetTip()V", 0, 1), new ShareAction(2, coordinator, AddressNavigator.class, "goToShare", "goToShare(Ljava/lang/String;Ljava/lang/String;)V", 0), new PaymentAuthorizationAction(2, coordinator, AddressNavigator.class, "goToPaymentAuthorization", "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V", 0), sendLivePassengerLocationUseCase, configurationRepository);
    }

    public static DriverFleetUseCase provideDriverDetailsFleetUseCase(ActivityScope activityScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, FleetDetailsRepository currentFleetsRepository) {
        // The fleet repository must be non-null, while the in-memory booking use case is passed
        // unchecked.
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new DriverFleetUseCase(currentBookingFromMemoryUseCase, currentFleetsRepository);
    }

    public static DriverDetailsMapper provideDriverDetailsMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        return new DriverDetailsMapper(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    public static DriverDetailsHelper provideDriverDetailsHelper(ModuleHolder lifecycleModulesHolder) {
        return new DriverDetailsHelper();
    }
}
