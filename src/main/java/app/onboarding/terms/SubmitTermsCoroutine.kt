package app.onboarding.terms

import app.steps.SubmitStep

// Body of the view model's onSubmit coroutine.
internal suspend fun OnboardingTermsAndConditionsViewModel.submitTerms() {
    preferences.markSeen()
    navigator.navigateNext()
    dataLoader.invoke(SubmitStep)
}
