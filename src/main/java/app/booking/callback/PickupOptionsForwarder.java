/*
 * Forwards each ChipState it receives, unchanged, to the booking view model's errorLiveData
 * through postValue, so it may be called off the main thread.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import kotlin.Unit;
import ui.model.ChipState;

import kotlin.jvm.functions.Function1;

public final class PickupOptionsForwarder implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupOptionsForwarder(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChipState options = (ChipState) obj;
        fragment.getBookingViewModel().errorLiveData.postValue(options);
        return Unit.INSTANCE;
    }
}
