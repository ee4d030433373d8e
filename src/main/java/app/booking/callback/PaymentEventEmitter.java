/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 dismisses the pickup address
 * fragment's view model. Any other kind calls navigate with the onboarding entry destination on
 * the settings object from the menu view model's dependencies.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import common.OnboardingDestinations;
import kotlin.Unit;
import app.di4.AppDependencies;
import kotlin.jvm.functions.Function0;
import app.menu.MenuViewModel;
import navigation.Flow;

public final class PaymentEventEmitter implements Function0 {
    public final int kind;
    public final Object target;

    public PaymentEventEmitter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                ((PickupAddressFragment) this.target).getViewModel().dismiss();
                return Unit.INSTANCE;
            default:
                final MenuViewModel menuVm = (MenuViewModel) this.target;
                AppDependencies dependencies = menuVm.getAuthRepository();
                // OnboardingDestinations.entry is a static destination, so every call of this
                // branch targets the same flow.
                Flow destination = OnboardingDestinations.entry;
                dependencies.getSettings().navigate(destination, null);
                return Unit.INSTANCE;
        }
    }
}
