/*
 * Injection entry point that ConfirmationFragmentBase casts its component to on attach, taking the
 * EditPrebookingConfirmationFragment to fill.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment;

public interface EditConfirmationFragmentInjector {
    void injectConfirmationFragment(EditPrebookingConfirmationFragment editPrebookingConfirmationFragment);
}
