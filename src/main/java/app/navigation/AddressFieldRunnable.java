/*
 * Opens one of two error screens for an address field on the booking coordinator's NavController,
 * chosen by a boolean captured at construction. Both paths wrap the same AddressFieldType in a
 * typed arguments object and pass it, with a destination id, to DialogNavigator.navigateWithArgs.
 * When the coordinator has no NavController, navigation is skipped.
 */
package app.navigation;

import com.belronex.core.presentation.AddressFieldType;

import app.dialogs.DialogNavigator;
import app.di.OfferAddressArgs;
import app.di.OfferAddressOnErrorArgs;

public final class AddressFieldRunnable implements Runnable {
    public final boolean flag;
    public final AddressFieldType fieldType;
    public final PlaceBookingCoordinator owner;

    public AddressFieldRunnable(boolean flag, AddressFieldType addressFieldType, PlaceBookingCoordinator placeBookingCoordinatorImpl) {
        this.flag = flag;
        this.fieldType = addressFieldType;
        this.owner = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        AddressFieldType fieldType = this.fieldType;
        PlaceBookingCoordinator placeBookingCoordinatorImpl = this.owner;
        // True routes to the passenger no-show error destination with OfferAddressArgs. False
        // routes to the picked-up error destination with OfferAddressOnErrorArgs.
        if (flag) {
            // The args object is built before the NavController lookup, so it is created even when
            // navigation is skipped.
            OfferAddressArgs storedData = new OfferAddressArgs(fieldType);
            androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
            if (navController != null) {
                DialogNavigator.navigateWithArgs(navController, R.id.onPassengerNoShowErrorFragment, storedData);
            }
        } else {
            OfferAddressOnErrorArgs storedData = new OfferAddressOnErrorArgs(fieldType);
            androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
            if (navController != null) {
                DialogNavigator.navigateWithArgs(navController, R.id.onPassengerPickedUpErrorFragment, storedData);
            }
        }
    }
}
