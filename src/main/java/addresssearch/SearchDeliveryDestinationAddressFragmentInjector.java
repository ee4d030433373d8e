/*
 * Single-method contract the fragment component fulfils to inject a
 * SearchDeliveryDestinationAddressFragment.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

public interface SearchDeliveryDestinationAddressFragmentInjector {

    void inject(SearchDeliveryDestinationAddressFragment fragment);
}
