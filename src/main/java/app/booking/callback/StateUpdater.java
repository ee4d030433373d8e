/*
 * A zero-argument callback with two behaviours chosen by kind. Kind 0 resets the booking sheet
 * through the pickup fragment's booking view model, like ActionDispatcher kind 0 but without
 * waiting for an event. Any other kind sets the fourth field of the menu screen state to true and
 * keeps the other four.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.menu.MenuScreenState;
import app.menu.MenuViewModel;

public final class StateUpdater implements Function0 {
    public final int kind;
    public final Object target;

    public StateUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                final PickupAddressFragment pickupFragment = (PickupAddressFragment) this.target;
                final BookingViewModel bookingVm = pickupFragment.getBookingViewModel();
                bookingVm.resetBookingSheet();
                return Unit.INSTANCE;
            default:
                MutableStateFlow menuState = ((MenuViewModel) target).getMenuState();
                java.lang.Object value;
                java.lang.Object copy;
                // retry until the updated copy is atomically stored
                do {
                    value = menuState.getValue();
                    // Every field except the fourth is copied from the value just read, so no
                    // concurrent change is lost. compareAndSet fails if the flow changed after the
                    // read, and the loop then reads again.
                    copy = ((MenuScreenState) value).copy(((MenuScreenState) value).getUserName(), ((MenuScreenState) value).getMenuItems(), ((MenuScreenState) value).isMenuOpen(), true,
                            ((MenuScreenState) value).isHelpCenterVisible());
                } while (!menuState.compareAndSet(value, copy));
                return Unit.INSTANCE;
        }
    }
}
