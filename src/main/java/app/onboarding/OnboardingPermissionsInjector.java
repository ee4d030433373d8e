/*
 * Injection entry point that BaseHiltFragment casts its generated component to when injecting an
 * OnboardingPermissionsFragment.
 */
package app.onboarding;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

public interface OnboardingPermissionsInjector {
    void inject(OnboardingPermissionsFragment onboardingPermissionsFragment);
}
