/*
 * Injection entry point that fills the injected members of the vehicle-list fragment.
 */
package app.offer.vehicle;

import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment;

public interface OfferVehicleListComponent {
    void injectFragment(OfferVehicleListFragment offerVehicleListFragment);
}
