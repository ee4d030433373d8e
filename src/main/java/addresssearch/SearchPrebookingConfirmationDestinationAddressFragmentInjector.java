/*
 * Cast target of the fragment component, used on attach to inject a
 * SearchPrebookingConfirmationDestinationAddressFragment.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

public interface SearchPrebookingConfirmationDestinationAddressFragmentInjector {

    void inject(SearchPrebookingConfirmationDestinationAddressFragment fragment);
}
