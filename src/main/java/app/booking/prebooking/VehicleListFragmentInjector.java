/*
 * Interface VehicleListFragmentBase casts its component to on attach, to inject the
 * EditPrebookingConfirmationVehicleListFragment instance.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment;

public interface VehicleListFragmentInjector {
    void injectVehicleListFragment(EditPrebookingConfirmationVehicleListFragment editPrebookingConfirmationVehicleListFragment);
}
