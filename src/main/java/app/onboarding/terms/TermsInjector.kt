package app.onboarding.terms

import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment

/** Hands the terms step its view model factory (Hilt's generated injector). */
interface TermsInjector {
    fun inject(fragment: OnboardingTermsAndConditionsFragment)
}
