/*
 * Hilt entry point with one method, injecting a SearchHistoryEditPrebookingViaAddressFragment's
 * dependencies.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

public interface SearchHistoryEditPrebookingViaAddressFragmentInjector {

    void inject(SearchHistoryEditPrebookingViaAddressFragment fragment);
}
