/*
 * Turns the next onboarding step into an Outcome: the empty outcome when onboarding is completed,
 * and an outcome carrying an ApiError otherwise.
 */
package app.onboarding2

import onboarding.OnboardingStatus
import onboarding2.GetNextOnboardingStepUseCaseImpl
import app.result2.Outcome
import errors.ApiError

internal class IsOnboardingCompleteUseCaseImpl(
    private val repository: GetNextOnboardingStepUseCaseImpl
) {
    suspend fun isOnboardingComplete(): Outcome {
        val nextStep = repository.getNextStep()
        // Any status other than Completed yields the error outcome.
        return if (nextStep is OnboardingStatus.Completed) {
            Outcome.EmptyOutcome.EMPTY
        } else {
            Outcome.ErrorOutcome(error = ApiError(message = "Missing required onboarding step."))
        }
    }
}
