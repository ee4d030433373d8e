/*
 * Lets a component inject OfferFragment; OfferFragmentBase casts its generated component to it.
 */
package app.offerscreen;

import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

public interface OfferFragmentInjector {
    void inject(OfferFragment offerFragment);
}
