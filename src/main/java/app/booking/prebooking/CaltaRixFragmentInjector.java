/*
 * Single-method contract the fragment component is cast to so it can inject an
 * EditPrebookingConfirmationCaltaRixFragment.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

public interface CaltaRixFragmentInjector {
    void injectCaltaRixFragment(EditPrebookingConfirmationCaltaRixFragment editPrebookingConfirmationCaltaRixFragment);
}
