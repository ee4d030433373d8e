/*
 * Contract the Hilt component fulfils so a SearchHistoryEditPrebookingPickupAddressFragment can be
 * injected on attach.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

public interface SearchHistoryEditPrebookingPickupAddressFragmentInjector {

    void inject(SearchHistoryEditPrebookingPickupAddressFragment fragment);
}
