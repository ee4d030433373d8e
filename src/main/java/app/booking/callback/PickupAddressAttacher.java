/*
 * An injection entry point: BaseInjectedPickupFragment casts its generated component to this type
 * in onAttach.
 */
package app.booking.callback;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

public interface PickupAddressAttacher {
    void attachPickupAddress(PickupAddressFragment fragment);
}
