/*
 * Decides whether the names onboarding step is complete by loading the user profile and checking
 * its first and last name with the name validator.
 */
package onboarding3

import app.name.validation.NameValidator
import app.result2.Outcome
import app.result2.Result
import app.userprofile2.FetchUserProfileUseCaseImpl

class GetNamesOnboardingStepCompletionResultUseCase(
    private val onboardingRepository: FetchUserProfileUseCaseImpl,
    private val cardValidator: NameValidator
) : OnboardingStepCompletionResultUseCase {
    override suspend fun getStepCompletionResult(): Outcome {
        // Asks for the profile without forcing a refresh, and any result other than Success skips
        // the name check entirely.
        return when (val result = onboardingRepository.fetchUserProfile(forceRefresh = false)) {
            is Result.Success -> {
                val user = result.data
                if (cardValidator.isValidName(user.firstName, user.lastName)) {
                    // allow to proceed
                    Outcome.EmptyOutcome.EMPTY
                } else {
                    // This is incomplete
                    Outcome.ErrorOutcome(null)
                }
            }
            else -> {
                // silently ignore and proceed
                Outcome.EmptyOutcome.EMPTY
            }
        }
    }
}
