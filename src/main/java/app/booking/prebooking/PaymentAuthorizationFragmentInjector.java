/*
 * Interface PaymentAuthorizationFragmentBase casts its component to on attach, to inject the
 * PrebookingPaymentAuthorizationFragment instance.
 */
package app.booking.prebooking;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment;

public interface PaymentAuthorizationFragmentInjector {
    void injectPaymentAuthorizationFragment(PrebookingPaymentAuthorizationFragment prebookingPaymentAuthorizationFragment);
}
