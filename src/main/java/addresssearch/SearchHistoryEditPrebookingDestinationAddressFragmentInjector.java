/*
 * Cast target for the fragment component, letting the base class inject a
 * SearchHistoryEditPrebookingDestinationAddressFragment on attach.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

public interface SearchHistoryEditPrebookingDestinationAddressFragmentInjector {

    void inject(SearchHistoryEditPrebookingDestinationAddressFragment fragment);
}
