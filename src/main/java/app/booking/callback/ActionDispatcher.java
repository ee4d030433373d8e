/*
 * Routes one observed Resource to one of two receivers chosen by kind. Kind 0 treats target as the
 * pickup fragment and resets its booking sheet, and any other kind passes target and the Resource
 * to the menu activity's onMenuEvent and returns its result.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;

import common.Resource;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Resets only when the Resource yields a PickupResetEvent. Null content leaves the
                // sheet as it is, and Unit is returned either way.
                if ((PickupResetEvent) ((Resource) obj).getContentIfNotHandled() != null) {
                    final PickupAddressFragment pickupFragment = (PickupAddressFragment) this.target;
                    pickupFragment.getBookingViewModel().resetBookingSheet();
                }
                return Unit.INSTANCE;
            default:
                return MenuBaseActivity.onMenuEvent((MenuBaseActivity) target, (Resource) obj);
        }
    }
}
