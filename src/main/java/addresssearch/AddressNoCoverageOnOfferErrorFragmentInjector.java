/*
 * Entry point the component is cast to, so it can inject an AddressNoCoverageOnOfferErrorFragment.
 */
package addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

public interface AddressNoCoverageOnOfferErrorFragmentInjector {

    void inject(AddressNoCoverageOnOfferErrorFragment fragment);
}
