/*
 * Applies an AddressSelection taken from the observed Resource according to the pickup view
 * model's mode. The first mode passes it to the address selector, the second ignores it, and null
 * content does nothing.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import address.AddressSelection;
import common.Resource;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

public final class PickupStatusHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupStatusHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final AddressSelection radiusResponse = (AddressSelection) ((Resource) obj).getContentIfNotHandled();
        if (radiusResponse != null) {
            final PickupAddressViewModel viewModel = fragment.getViewModel();
            // The switch uses the ordinal, so reordering the mode enum changes which mode selects.
            // Any ordinal above 1 throws NoWhenBranchMatchedException.
            switch (viewModel.mode.ordinal()) {
                case 0:
                    viewModel.addressSelector.select(radiusResponse);
                    break;
                case 1:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
