/*
 * Marks the step complete once the user has seen or dismissed it.
 */
package onboarding3

import app.result2.Outcome
import app.seen.HasSeenUseCase
import app.seen.SeenState

class GetSimpleOnboardingStepCompletionResultUseCase(private val hasSeenUseCase: HasSeenUseCase) : OnboardingStepCompletionResultUseCase {
    override suspend fun getStepCompletionResult(): Outcome {

        val hasSeen = hasSeenUseCase.checkHasSeen()

        // Any other state, such as NotSeen, returns an error outcome with no error attached.
        if (hasSeen !is SeenState.Dismissed && hasSeen !is SeenState.Seen) {
            return Outcome.ErrorOutcome(null)
        } else {
            return Outcome.EmptyOutcome.EMPTY
        }
    }
}
