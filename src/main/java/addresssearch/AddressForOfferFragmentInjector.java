/*
 * Hilt entry point whose inject method fills the injected members of an AddressForOfferFragment.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

public interface AddressForOfferFragmentInjector {

    void inject(AddressForOfferFragment fragment);
}
