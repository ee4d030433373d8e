/*
 * Hilt injector interface through which HiltFragmentBase injects PrebookingConfirmationFragment.
 */
package app.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

public interface PrebookingConfirmationInjector {
    public void inject(PrebookingConfirmationFragment fragment);
}
