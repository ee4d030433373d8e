/*
 * Declares the single call HiltBaseFragment makes on its generated component to inject a
 * PairingDestinationFragment.
 */
package app.presentation.hilt;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

public interface PairingDestinationInjector {
    void injectPairingDestination(PairingDestinationFragment pairingDestinationFragment);
}
