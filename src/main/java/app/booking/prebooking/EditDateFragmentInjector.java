/*
 * Injection entry point EditDateFragmentBase casts its component to, receiving the
 * EditPrebookingConfirmationDateFragment being attached.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment;

public interface EditDateFragmentInjector {
    void injectDateFragment(EditPrebookingConfirmationDateFragment editPrebookingConfirmationDateFragment);
}
