/*
 * Dispatches on kind to one of three zero-argument actions against target. Kind 0 tells whether
 * the BookingActivity has a destination booking, and kind 1 resets a PickupAddressViewModel. Any
 * other kind sends the MenuViewModel's navigator to OnboardingDestinations.START with no
 * arguments. Each branch casts target, so kind and target type must match.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import app.menu.MenuViewModel;
import kotlin.jvm.functions.Function0;
import common.OnboardingDestinations;
import app.di4.AppDependencies;
import navigation.Flow;
import kotlin.Unit;

public final class DeferredCheck implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredCheck(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            return ((BookingActivity)target).destinationBooking != null;
            }
        case 1: {
            ((PickupAddressViewModel)target).reset();
            return Unit.INSTANCE;
            }
        default: {
            AppDependencies dependencies = ((MenuViewModel)target).getAuthRepository();
            Flow destination = OnboardingDestinations.START;
            dependencies.navigator.navigate(destination, null);
            return Unit.INSTANCE;
            }
        }
    }
}
