/*
 * Hilt component hook that performs member injection on the onboarding name fragment.
 */
package app.onboarding.name;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

public interface OnboardingNameInjector {
    void injectOnboardingName(OnboardingNameFragment fragment);
}
