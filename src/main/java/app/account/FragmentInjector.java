/*
 * Injection entry point that the Hilt component implements to fill a
 * PairingCodeValidationFragment's dependencies.
 */
package app.account;

import com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment;

public interface FragmentInjector {
    void inject(PairingCodeValidationFragment pairingCodeValidationFragment);
}
