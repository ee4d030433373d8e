/*
 * Decides whether the payment-method onboarding step is complete from the seen state and the
 * stored payment selection. Only a NotSeen state leads to the stored-selection check, while Seen,
 * Dismissed or any other state passes straight through.
 */
package onboarding3

import errors.ApiError
import app.remoteconfig.RemoteSettingsProvider
import app.payment.selection.PaymentSelectionStore
import app.result2.Outcome
import app.result2.Result
import app.seen.HasSeenUseCase
import app.seen.SeenState

class GetPaymentMethodOnboardingStepCompletionResultUseCase(
    private val paymentMethodRepository: HasSeenUseCase,
    private val savedPaymentMethodRepository: PaymentSelectionStore,
    private val settings: RemoteSettingsProvider) : OnboardingStepCompletionResultUseCase {

    override suspend fun getStepCompletionResult(): Outcome {
        val hasSeen = paymentMethodRepository.checkHasSeen()

        if (hasSeen is SeenState.NotSeen) {
            // if user explicitly hasn't chosen to dismiss it, we need to make sure they dont proceed without selecting a payment method
            return evaluateIfStepIsRequired()
        }
        return Outcome.EmptyOutcome.EMPTY
    }

    /**
     * Returns an error outcome carrying an ApiError when no selection is stored, and the empty
     * outcome otherwise.
     */
    private suspend fun evaluateIfStepIsRequired(): Outcome {
        if (isPaymentMethodAlreadySaved() == false) {
            return Outcome.ErrorOutcome(
                ApiError("Step is incomplete")
            )
        }
        return Outcome.EmptyOutcome.EMPTY
    }

    /**
     * An empty id counts as no saved method, and so does an error from the store, so both block
     * the step.
     */
    private suspend fun isPaymentMethodAlreadySaved(): Boolean {
        when (val result = savedPaymentMethodRepository.getSelectedPaymentMethodId()) {
            is Result.Success -> {
                return result.data.isNotEmpty()
            }
            is Result.Error -> {
                return false
            }
        }
    }
}
