/*
 * A single suspending check that reports whether an onboarding step is complete.
 */
package onboarding3

import app.result2.Outcome

interface OnboardingStepCompletionResultUseCase {
    suspend fun getStepCompletionResult(): Outcome
}
