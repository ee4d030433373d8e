/*
 * Picks the next onboarding status by running four step checks in a fixed order. It returns the
 * status for the first check that is not complete, or Completed when every check passes.
 */
package onboarding2

import app.result2.Outcome
import onboarding.OnboardingStatus
import onboarding3.GetNamesOnboardingStepCompletionResultUseCase
import onboarding3.GetPaymentMethodOnboardingStepCompletionResultUseCase
import onboarding3.GetSimpleOnboardingStepCompletionResultUseCase
import onboarding3.GetStateOnboardingStepCompletionResultUseCase
import onboarding3.OnboardingStepCompletionResultUseCase

class GetNextOnboardingStepUseCaseImpl(
    private val accountStep: GetNamesOnboardingStepCompletionResultUseCase,
    private val bookingStep: GetPaymentMethodOnboardingStepCompletionResultUseCase,
    private val vehicleStep: GetStateOnboardingStepCompletionResultUseCase,
    private val termsStep: GetSimpleOnboardingStepCompletionResultUseCase
) {
    /**
     * Checks run in sequence and stop early. If the account check passes but the booking check
     * returns an error outcome, the result is BookingIncomplete, and the vehicle and terms checks
     * are never called.
     */
    suspend fun getNextStep(): OnboardingStatus {
        return when {
            !isStepComplete(accountStep) -> OnboardingStatus.AccountIncomplete
            !isStepComplete(bookingStep) -> OnboardingStatus.BookingIncomplete
            !isStepComplete(vehicleStep) -> OnboardingStatus.VehicleIncomplete
            !isStepComplete(termsStep) -> OnboardingStatus.TermsIncomplete
            else -> OnboardingStatus.Completed
        }
    }

    /**
     * EmptyOutcome counts as complete and ErrorOutcome as incomplete. Because there is no else
     * branch, this when compiles only if these two cases cover every Outcome.
     */
    suspend fun isStepComplete(step: OnboardingStepCompletionResultUseCase): Boolean =
        when (step.getStepCompletionResult()) {
            is Outcome.EmptyOutcome -> true
            is Outcome.ErrorOutcome -> false
        }
}
