/*
 * Single-method Hilt contract for injecting a SearchPrebookingConfirmationViaAddressFragment's
 * dependencies.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

public interface SearchPrebookingConfirmationViaAddressFragmentInjector {

    void inject(SearchPrebookingConfirmationViaAddressFragment fragment);
}
