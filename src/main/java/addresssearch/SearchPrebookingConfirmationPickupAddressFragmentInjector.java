/*
 * Hilt injection contract for a SearchPrebookingConfirmationPickupAddressFragment, with a single
 * inject method.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

public interface SearchPrebookingConfirmationPickupAddressFragmentInjector {

    void inject(SearchPrebookingConfirmationPickupAddressFragment fragment);
}
