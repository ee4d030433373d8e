/*
 * Forwards each ChipState it receives to the booking view model's toastLiveData through postValue.
 * It mirrors PickupOptionsForwarder but feeds the toast channel instead of the error one.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import kotlin.Unit;
import ui.model.ChipState;

import kotlin.jvm.functions.Function1;

public final class PickupStateForwarder implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupStateForwarder(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChipState options = (ChipState) obj;
        fragment.getBookingViewModel().toastLiveData.postValue(options);
        return Unit.INSTANCE;
    }
}
