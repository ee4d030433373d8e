/*
 * Ignores its argument and refreshes the pickup address view model's booking state each time it is
 * invoked. Any emission from the source it observes, null included, triggers a refresh.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PickupSummaryRefreshHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public PickupSummaryRefreshHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final PickupAddressViewModel viewModel = fragment.getViewModel();
        viewModel.bookingState.refresh();
        return Unit.INSTANCE;
    }
}
