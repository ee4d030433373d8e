/*
 * Hilt component contract used by the base class to inject a SearchDeliveryPickupAddressFragment.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

public interface SearchDeliveryPickupAddressFragmentInjector {

    void inject(SearchDeliveryPickupAddressFragment fragment);
}
