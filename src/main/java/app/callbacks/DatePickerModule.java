/*
 * Static providers wire the reschedule-booking screen: a view model plus a fleet use case, a
 * mapper and a helper. The view model receives ride, driver, cancellation, formatting and state
 * collaborators, along with callbacks bound to the ElnoViaCoordinator through AddressNavigator
 * method names and descriptors. Through these callbacks, date picking, time picking, ending and
 * confirming a rescheduled booking go to the coordinator. The RescheduleCallback and the
 * DefaultAdapter are built here without the coordinator.
 */
package app.callbacks;

import android.app.Application;

import adapters.DefaultAdapter;
import booking.memory.CurrentBookingFromMemoryUseCase;
import app.booking.state.BookingStateHolder;
import bookingmapper.BookingMapper;
import cancellation.CancelBookingUseCase;
import kotlin.jvm.internal.Intrinsics;
import configuration.CurrencyRepository;
import app.navigation.ElnoViaCoordinator;
import di.ModuleFactory;
import fleets.FleetDetailsRepository;
import app.format.CurrencyPriceFormatter;
import holders.ModuleHolder;
import mappers.RescheduleMapper;
import modules.ActivityScope;
import modules.FragmentScope;
import navigation.AddressNavigator;
import references.EndCallback;
import reschedule.RescheduleBookingViewModel;
import reschedulefleet.RescheduleFleetUseCase;
import rescheduling.ConfirmReschedulingAction;
import rides.DriverSource;
import rides.RideSource;
import scheduling.TimeoutScheduler;
import uihelpers.RescheduleHelper;

public final class DatePickerModule implements ModuleFactory {

    public static RescheduleBookingViewModel provideRescheduleBookingPresenter(PresentationModule coreModulesHolder, Application application, RideSource rideSource, DriverSource driverSource, CancelBookingUseCase cancelBookingUseCase, ElnoViaCoordinator coordinator, TimeoutScheduler timeoutScheduler, CurrencyPriceFormatter currencyPriceFormatter, BookingStateHolder bookingStateHolder, BookingMapper bookingMapper, CurrencyRepository configurationRepository) {
        // Only configurationRepository is null-checked, so a null here fails at once with a
        // message naming that parameter, before the view model is built; every other argument is
        // passed on unchecked.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The view model takes the state holder and booking mapper first, then the picker
        // callbacks, the scheduler and the end callback, and only later the ride and driver
        // sources, so positions must be kept when editing. The date picker target takes two
        // ZonedDateTime values and the time picker takes one, and both are suspending methods.
        return new RescheduleBookingViewModel(application, bookingStateHolder, bookingMapper, new DatePickerAction(3, coordinator, AddressNavigator.class, "goToDatePicker", "goToDatePicker(Ljava/time/ZonedDateTime;Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), new TimePickerCallback(2, coordinator, AddressNavigator.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), timeoutScheduler, new EndCallback(1, coordinator, AddressNavigator.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2), new RescheduleCallback(1, null), rideSource, driverSource, cancelBookingUseCase, new DefaultAdapter(1), currencyPriceFormatter, new ConfirmReschedulingAction(1, coordinator, AddressNavigator.class, "confirmReschedulingForDriverNotFoundBooking", "confirmReschedulingForDriverNotFoundBooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3), configurationRepository);
    }

    /**
     * The fleet use case is built from the fleet details repository alone, with no null check.
     */
    public static RescheduleFleetUseCase provideRescheduleFleetUseCase(ActivityScope activityScope, FleetDetailsRepository currentFleetsRepository) {
        return new RescheduleFleetUseCase(currentFleetsRepository);
    }

    public static RescheduleMapper provideRescheduleMapper(FragmentScope fragmentScope, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder) {
        return new RescheduleMapper(currentBookingFromMemoryUseCase, bookingStateHolder);
    }

    public static RescheduleHelper provideRescheduleHelper(ModuleHolder lifecycleModulesHolder) {
        return new RescheduleHelper();
    }
}
