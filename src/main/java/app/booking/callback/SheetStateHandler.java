/*
 * Maps a SheetEvent from the pickup view model onto the booking bottom sheet. The first constant
 * collapses the sheet and sets the fragment's sheet offset to zero. The second expands the sheet
 * and notifies the booking view model of the resize.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import sheet.SheetState;

import kotlin.jvm.functions.Function1;

public final class SheetStateHandler implements Function1 {
    public final PickupAddressFragment fragment;

    public SheetStateHandler(PickupAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final PickupAddressViewModel.SheetEvent state = (PickupAddressViewModel.SheetEvent) obj;
        // a null request maps to -1 and falls through to the exhaustive-when failure
        final int ordinal = state == null ? -1 : state.ordinal() + 1;
        final PickupAddressFragment pickupFragment = fragment;
        switch (ordinal) {
            case 1:
                pickupFragment.getBookingViewModel().setBottomSheetState(SheetState.COLLAPSED);
                // Only the collapse path resets the offset.
                pickupFragment.getSheetOffset().setFloatValue(0.0f);
                break;
            case 2:
                pickupFragment.getBookingViewModel().setBottomSheetState(SheetState.EXPANDED);
                pickupFragment.getBookingViewModel().onBottomSheetResized();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
