/*
 * Asks the use case whether the step is complete; an empty outcome continues onboarding, while an
 * error outcome does nothing.
 */
package onboarding.paymentmethod

import app.result2.Outcome

internal suspend fun OnboardingPaymentMethodViewModel.checkIfStepIsComplete() {
    val result =
        onboardingStepResultUseCase.getStepCompletionResult()

    when (result) {
        is Outcome.EmptyOutcome -> {
            continueOnboarding()
        }
        is Outcome.ErrorOutcome -> {
            // Nothing to do.
        }
    }
}
