/*
 * A no-argument callback over a screen fragment. Kind 0 closes the driver details screen through
 * its view model, and any other kind returns the pickup address fragment's view model factory.
 */
package app.lambdas;

import app.di.ViewModelFactory;
import app.dialog2.BaseScreenFragment;
import favourites.AddressMapState;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public final class ModelSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final BaseScreenFragment target;

    public ModelSupplier(BaseScreenFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            // The close click is reported before the view model is asked to close.
            case 0: {
                ((DriverDetailsFragment)target).getViewModel().onCloseClicked();
                ((DriverDetailsFragment)target).getViewModel().close();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ViewModelFactory<AddressMapState> viewModelFactory = ((SearchHistoryEditPrebookingPickupAddressFragment)target).favouriteActionsViewModelProvider;
                // An unset factory throws UninitializedPropertyAccessException naming
                // favouriteActionsViewModelFactory instead of returning null.
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favouriteActionsViewModelFactory");
                throw null;
            }
        }
    }
}
