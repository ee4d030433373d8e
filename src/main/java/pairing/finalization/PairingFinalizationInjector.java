/*
 * The generated component is cast to this interface, and onInjectFragment injects a
 * PairingFinalizationFragment.
 */
package pairing.finalization;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;

public interface PairingFinalizationInjector {
    public void onInjectFragment(PairingFinalizationFragment pairingFinalizationFragment);
}
