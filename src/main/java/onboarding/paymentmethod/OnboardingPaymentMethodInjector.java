/*
 * Injection entry point that fills the injected members of the onboarding payment-method fragment.
 */
package onboarding.paymentmethod;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

public interface OnboardingPaymentMethodInjector {
    void injectFragment(OnboardingPaymentMethodFragment onboardingPaymentMethodFragment);
}
