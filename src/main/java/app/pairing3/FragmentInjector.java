/*
 * Component entry point that the base fragment casts to in order to inject the pairing fragment.
 */
package app.pairing3;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

public interface FragmentInjector {
  void injectFragment(PairingPaymentAuthorizationFragment fragment);
}
