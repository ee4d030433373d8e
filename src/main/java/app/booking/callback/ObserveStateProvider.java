/*
 * Reads the pickup address view model's primary booking state on every call and returns its
 * current value cast to DisplayState.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import kotlin.jvm.functions.Function0;
import uimodel.DisplayState;

public final class ObserveStateProvider implements Function0 {
    public final PickupAddressViewModel viewModel;

    public ObserveStateProvider(PickupAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final java.lang.Object invoke() {
        return (DisplayState) viewModel.bookingState.primaryState().getValue();
    }
}
