/*
 * Calls onPickupAction on the booking view model when the observed Resource yields a
 * PickupActionEvent. The event's contents are not read, and no content means no call.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import common.Resource;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PickupResultHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupResultHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((PickupActionEvent) ((Resource) obj).getContentIfNotHandled() != null) {
            fragment.getBookingViewModel().onPickupAction();
        }
        return Unit.INSTANCE;
    }
}
